/*
 * Shows two six-column sticker grids backed by a local SQLite copy of the sticker catalogue: one
 * for stickers the user owns and one for stickers on sale. When the view is created, a POST
 * request fetches each sticker's id and price from the server and writes them into the database.
 * Only after that are owned stickers read back and the store grid filled page by page as the user
 * scrolls to its end. Images load lazily, from bytes stored in the database or else through Glide,
 * whose bitmap is compressed to PNG and written back. A single-thread executor runs database work
 * in submission order, and a main-looper handler carries results back to the adapters.
 */
package com.garsario.mafiaonline.fragment;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.helper.MySQLiteHelper;
import com.garsario.mafiaonline.model.Sticker;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerFrameFragment extends Fragment {
    /**
     * Number of rows asked of the database per store page, and the count above which a grid is
     * made taller; with six columns, 12 stickers fill two rows.
     */
    private static int PAGE_SIZE = 12;
    private MySQLiteHelper dbHelper;
    RecyclerView purchasedRecyclerView;
    RecyclerView storeRecyclerView;
    private StickerAdapter purchasedAdapter;
    private StickerAdapter storeAdapter;
    private static final float BOTTOM_SHEET_HEIGHT_RATIO = 0.6f;
    /**
     * Pixel heights computed from 170dp and 200dp in onCreateView; a grid is raised to this height
     * once it holds more than PAGE_SIZE stickers and is currently shorter.
     */
    private static int store_sticker_size=0;
    private static int purchase_sticker_size=0;
    private final List<Sticker> purchasedStickers = new ArrayList<>();
    private final List<Sticker> storeStickers = new ArrayList<>();
    /**
     * Ids already appended to the store list, so a sticker returned by two overlapping pages is
     * shown once; cleared on each onCreateView.
     */
    private final Set<Integer> loadedStickerIds = new HashSet<>();
    /**
     * Paging state for the store grid: the last page requested, whether a page request is in
     * flight, whether the last page came back short, and whether the catalogue download and
     * purchased read have finished.
     */
    private int currentPage = 0;
    private boolean isLoading = false;
    private boolean hasMoreStickers = true;
    private boolean stickerIdsLoaded = false;
    /**
     * One worker thread, so database reads and writes run one at a time in the order they were
     * submitted.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Posts work back to the main thread, where RecyclerView adapters must be notified.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Implemented by the host activity when tapping an owned sticker should send it; the sticker
     * id is passed as a decimal string.
     */
    public interface StickerSender {
        void sendSticker(String code);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both grids and their adapters are built before loadAllStickerIds runs, because its
        // response chain notifies those adapters.
        View view = inflater.inflate(R.layout.fragment_sticker_frame, container, false);
        dbHelper = new MySQLiteHelper(requireContext());
        loadedStickerIds.clear();
        store_sticker_size = MyApplication.getInstance().densityToPixel(170, false);
        purchase_sticker_size = MyApplication.getInstance().densityToPixel(200, false);

        setupPurchasedStickersRecyclerView(view);
        setupStoreStickersRecyclerView(view);
        loadAllStickerIds();
        return view;
    }
    private void setupPurchasedStickersRecyclerView(View view) {
        purchasedRecyclerView = view.findViewById(R.id.purchased_recycler_view);
        // Six columns per row; the purchased grid has no scroll listener, so all owned stickers
        // are loaded at once.
        purchasedRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        purchasedAdapter = new StickerAdapter(purchasedStickers, false,this);
        purchasedRecyclerView.setAdapter(purchasedAdapter);
    }
    private void setupStoreStickersRecyclerView(View view) {
        storeRecyclerView = view.findViewById(R.id.store_recycler_view);
        storeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        storeAdapter = new StickerAdapter(storeStickers, true,this);
        storeRecyclerView.setAdapter(storeAdapter);

        // Two jobs: when scrolling settles, fill in images for the cells on screen; while
        // scrolling, request the next page once the last item comes into view.
        storeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadVisibleStickers(recyclerView);
                    Log.e("Iran_Mafia", "onScrollStateChanged: newState == RecyclerView.SCROLL_STATE_IDLE");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();

                    if (!isLoading && hasMoreStickers) {
                        // The item count includes the loading row when one is shown. For example,
                        // with 12 stickers and no loading row, seeing position 11 requests page 1.
                        // The isLoading check stops repeated requests while that page is pending.
                        if (lastVisibleItem >= totalItemCount - 1) {
                            currentPage++;
                            loadStoreStickers(currentPage);
                        }
                    }
                }
            }
        });
    }


    /**
     * Walks the visible positions and starts image loads only for real stickers without bytes; the
     * bounds check skips the loading row and the -1 positions returned when nothing is laid out.
     */
    private void loadVisibleStickers(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();

            for (int i = firstVisible; i <= lastVisible; i++) {
                if (i >= 0 && i < storeStickers.size()) {
                    Sticker sticker = storeStickers.get(i);
                    if (sticker.getImageBytes() == null) {
                        loadStickerImage(sticker, i);
                    }
                }
            }
        }
    }

    /**
     * Tries the database copy on the executor first. On a hit, the cell is refreshed on the main
     * thread; on a miss, the Glide download is started from the main thread. The position check
     * guards against the list having shrunk in the meantime.
     */
    private void loadStickerImage(final Sticker sticker, final int position) {
        executor.execute(() -> {
            byte[] cachedImage = dbHelper.getStickerImageBytes(sticker.getId());
            if (cachedImage != null) {
                sticker.setImageBytes(cachedImage);
                handler.post(() -> {
                    if (position < storeAdapter.getItemCount()) {
                        storeAdapter.notifyItemChanged(position);
                    }
                });
            } else {
                // Load from server using Glide
                handler.post(() -> loadStickerFromServer(sticker, position));
            }
        });
    }

    /**
     * Downloads into Glide's caches without a target view. Only BitmapDrawable results are
     * converted and stored; other drawable types leave the sticker without bytes. Returning false
     * from both callbacks keeps Glide's default handling.
     */
    private void loadStickerFromServer(final Sticker sticker, final int position) {
        Glide.with(this)
                .load(sticker.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (resource instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            executor.execute(() -> {
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality argument of 100 has no effect;
                                // compression and the database write run on the executor to keep
                                // them off the main thread.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                byte[] imageBytes = bos.toByteArray();

                                sticker.setImageBytes(imageBytes);
                                dbHelper.addOrUpdateSticker(sticker);

                                handler.post(() -> {
                                    if (position < storeAdapter.getItemCount()) {
                                        storeAdapter.notifyItemChanged(position);
                                    }
                                });
                            });
                        }
                        return false;
                    }
                })
                .preload();
    }
    /**
     * Runs once per fragment instance, guarded by stickerIdsLoaded. The user id replaces _ID_ in
     * the endpoint and the token goes in the POST body. On a non-error reply, every listed sticker
     * is upserted into the database before the purchased list is read.
     */
    private void loadAllStickerIds() {
        if (stickerIdsLoaded) return;

        String endPoint = EndPoints.STORE_STICKERS.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest request = new StringRequest(Request.Method.POST,endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "get all store stickers: " + response);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // When the server sets error to true, nothing further runs, so both grids stay
                    // empty and stickerIdsLoaded stays false.
                    if (!responseObject.getBoolean("error")) {
                        JSONArray stickers_jsonarray = responseObject.getJSONArray("stickers");
                        for (int i = 0; i < stickers_jsonarray.length(); i++) {
                            JSONObject sticker_jsonobject = stickers_jsonarray.getJSONObject(i);
                            int sid = sticker_jsonobject.getInt("id");
                            int sprice = sticker_jsonobject.getInt("price");
                            // The image URL is derived from the id alone; for id 42 it is
                            // BASE_STICKERS_IP followed by /stickers/42.webp.
                            String url = Config.BASE_STICKERS_IP + "/stickers/" + sid + ".webp";
                            // The third constructor argument, which loadPurchasedStickers fills
                            // with true for owned rows, is set here from a negative price.
                            dbHelper.addOrUpdateSticker(new Sticker(sid, url, sprice < 0, sprice));
                        }
                        loadPurchasedStickers();
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("Iran_Mafia","json parsing error: " + endPoint + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e("Iran_Mafia", "Volley error store stickers: " + error.getMessage()+", code: " + response);
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(request,0);
    }
    /**
     * Reads owned stickers on the executor, with cursor columns in the order id, image blob, URL,
     * price and pin flag. It then posts the adapter refresh, and afterwards enables store paging
     * and posts the first store page.
     */
    private void loadPurchasedStickers() {
        executor.execute(() -> {
            purchasedStickers.clear();
            Cursor cursor = dbHelper.getPurchasedStickers();
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                byte[] imageBytes = cursor.getBlob(1);
                String imageUrl = cursor.getString(2);
                int price = cursor.getInt(3);
                // A stored pin value of 1 means pinned; any other value means unpinned.
                boolean is_pinned = (cursor.getInt(4) == 1);

                Sticker sticker = new Sticker(id, imageUrl, true, price);
                sticker.setImageBytes(imageBytes);
                sticker.setPinned(is_pinned);
                purchasedStickers.add(sticker);
            }
            cursor.close();
            handler.post(() -> {
                purchasedAdapter.notifyDataSetChanged();
                // Grows the grid only upward; for example, 13 owned stickers with a current height
                // below purchase_sticker_size raise it to that height.
                if(purchasedStickers.size() > PAGE_SIZE && purchasedRecyclerView.getLayoutParams().height < purchase_sticker_size){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) purchasedRecyclerView.getLayoutParams();
                    layoutParams.height = purchase_sticker_size;
                    purchasedRecyclerView.setLayoutParams(layoutParams);
                }
            });
            // Must be set before page 0 is posted, or loadStoreStickers would return at its guard.
            // Because this runs before the handler.post below, the posted call sees true.
            stickerIdsLoaded = true;
            storeStickers.clear();
            handler.post(() -> loadStoreStickers(0));
        });
    }

    /**
     * Shows a loading row, fetches one page from the database on the executor, drops ids already
     * shown, then appends the rest on the main thread. It also starts image loads for the cells
     * now visible.
     */
    private void loadStoreStickers(int page) {
        try {
            // A second call while a page is pending, or before the catalogue is ready, does
            // nothing.
            if (isLoading || !stickerIdsLoaded) return;

            isLoading = true;
            // setLoading adds the trailing loading row and refreshes the whole grid.
            storeAdapter.setLoading(true);
            storeAdapter.notifyItemInserted(storeStickers.size());

            executor.execute(() -> {
                List<Sticker> newStickers = dbHelper.getPaginatedStoreStickers(page, PAGE_SIZE);
                List<Sticker> filteredStickers = new ArrayList<>();

                for (Sticker sticker : newStickers) {
                    if (!loadedStickerIds.contains(sticker.getId())) {
                        loadedStickerIds.add(sticker.getId());
                        filteredStickers.add(sticker);
                    }
                }

                // A short page marks the end; for example, 7 rows returned with a page size of 12
                // stops further scroll-triggered paging.
                if (newStickers.size() < PAGE_SIZE) {
                    hasMoreStickers = false;
                }

                handler.post(() -> {
                    isLoading = false;
                    storeAdapter.setLoading(false);

                    if (!filteredStickers.isEmpty()) {
                        int startPosition = storeStickers.size();
                        storeStickers.addAll(filteredStickers);
                        storeAdapter.notifyItemRangeInserted(startPosition, filteredStickers.size());
                        if (storeStickers.size() > PAGE_SIZE && storeRecyclerView.getLayoutParams().height < store_sticker_size) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) storeRecyclerView.getLayoutParams();
                            layoutParams.height = store_sticker_size;
                            storeRecyclerView.setLayoutParams(layoutParams);
                        }
                        final View rootView = getView();
                        if (rootView != null) {
                            // The view is looked up again from the root, which is null once the
                            // view is gone, so no image loads start after that.
                            RecyclerView recyclerView = rootView.findViewById(R.id.store_recycler_view);
                            if (recyclerView != null) {
                                loadVisibleStickers(recyclerView);
                            }
                        }
                    }

                    // If every row on the page was already shown and more pages exist, the next
                    // page is fetched at once, so the user never waits on an empty result. For
                    // example, page 2 returning 12 known ids moves on to page 3.
                    if (filteredStickers.isEmpty() && hasMoreStickers) {
                        currentPage++;
                        loadStoreStickers(currentPage);
                    }
                });
            });
        }catch (Exception ex){
            Log.e("Iran_Mafia","loadStoreStickers: in exception for showing sticker");
        }
    }

    /**
     * Sends the sticker id and user token. Any reply without an error shows the server's message
     * in a dialog, but only a result of 1 marks the sticker as owned. The database is updated
     * first; the sticker then moves from the store list to the front of the purchased list.
     */
    private void purchaseSticker(Sticker sticker) {

        String endPoint = EndPoints.PURCHASE_STICKER.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest request = new StringRequest(Request.Method.POST,endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "purchase sticker: " + response);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    if (!responseObject.getBoolean("error")) {
                        new AlertDialog.Builder(getContext())
                                .setTitle(getResources().getString(R.string.buy_result))
                                .setMessage(responseObject.getString("message"))
                                .setPositiveButton(getResources().getString(R.string.ok), (dlg, which) -> {
                                })
                                .setIcon(R.drawable.smile_icon)
                                .show();

                        int result = responseObject.getInt("result");
                        if(result == 1){
                            executor.execute(() -> {
                                // The list change happens only if the database update reports
                                // success, so the grids do not show an ownership the database
                                // lacks.
                                boolean success = dbHelper.updateStickerPurchaseStatus(sticker.getId(), true);
                                handler.post(() -> {
                                    if (success) {
                                        // indexOf finds -1 if the sticker is no longer in the
                                        // store list, in which case neither grid is changed.
                                        int position = storeStickers.indexOf(sticker);
                                        if (position != -1) {
                                            storeStickers.remove(position);
                                            storeAdapter.notifyItemRemoved(position);

                                            sticker.setPurchased(true);
                                            purchasedStickers.add(0, sticker);
                                            purchasedAdapter.notifyItemInserted(0);
                                            if (purchasedStickers.size() > PAGE_SIZE && purchasedRecyclerView.getLayoutParams().height < purchase_sticker_size) {
                                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) purchasedRecyclerView.getLayoutParams();
                                                layoutParams.height = purchase_sticker_size;
                                                purchasedRecyclerView.setLayoutParams(layoutParams);
                                            }
                                            if (storeStickers.size() > PAGE_SIZE && storeRecyclerView.getLayoutParams().height < store_sticker_size) {
                                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) storeRecyclerView.getLayoutParams();
                                                layoutParams.height = store_sticker_size;
                                                storeRecyclerView.setLayoutParams(layoutParams);
                                            }
                                        }
                                    }
                                });
                            });
                        }
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("Iran_Mafia","json parsing error: " + endPoint + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e("Iran_Mafia", "Volley error purchase sticker: " + endPoint + error.getMessage()+", code: " + response);
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("sticker_id", String.valueOf(sticker.getId()));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(request,0);
    }
    /**
     * Shared by both grids: showPrice is true for the store grid and false for the purchased grid.
     * That flag selects the price label, pin icon, click action and long-press action. As an inner
     * class it uses the fragment's executor, handler and database helper.
     */
    private class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_STICKER = 0;
        private static final int TYPE_LOADING = 1;
        private final List<Sticker> stickers;
        private final boolean showPrice;
        private final StickerFrameFragment fragment;
        /**
         * Separate from the fragment's isLoading; this one only decides whether a trailing loading
         * row is counted.
         */
        private boolean isLoading = false;

        public StickerAdapter(List<Sticker> stickers, boolean showPrice,StickerFrameFragment fragment) {
            this.stickers = stickers;
            this.showPrice = showPrice;
            this.fragment=fragment;

        }

        /**
         * Changing the flag refreshes the whole grid; setting the same value again is ignored.
         */
        public void setLoading(boolean loading) {
            if (isLoading != loading) {
                isLoading = loading;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Any position past the real stickers is the loading row; for example, with 12
            // stickers and loading on, the count is 13 and position 12 is the spinner.
            return (position < stickers.size()) ? TYPE_STICKER : TYPE_LOADING;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_STICKER) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_sticker, parent, false);

                return new StickerViewHolder(view, showPrice);

            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_loading, parent, false);

                return new LoadingViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof StickerViewHolder) {
                ((StickerViewHolder) holder).bind(stickers.get(position));
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).bind();
            }
        }

        @Override
        public int getItemCount() {
            // Adds one extra row for the spinner while a page is loading.
            return stickers.size() + (isLoading ? 1 : 0);
        }

        // Loading ViewHolder
        class LoadingViewHolder extends RecyclerView.ViewHolder {
            private final ProgressBar progressBar;

            public LoadingViewHolder(@NonNull View itemView) {
                super(itemView);
                progressBar = itemView.findViewById(R.id.progress_bar);
            }

            public void bind() {
            }
        }

        // Sticker ViewHolder
        class StickerViewHolder extends RecyclerView.ViewHolder {
            private final ImageView imageView;
            private final TextView priceTextView;
            /**
             * The sticker most recently bound to this holder; the deferred image load reads it
             * when it runs, so a recycled holder loads the sticker it shows at that moment.
             */
            private Sticker currentSticker;
            private final ProgressBar progressBar;
            private final ImageView pinIcon;
            private FrameLayout sticker_item_layout;

            public StickerViewHolder(@NonNull View itemView, boolean showPrice) {
                super(itemView);
                imageView = itemView.findViewById(R.id.sticker_image);
                pinIcon = itemView.findViewById(R.id.pin_icon);
                priceTextView = itemView.findViewById(R.id.sticker_price);
                priceTextView.setTypeface(MyApplication.tf_number);
                progressBar = itemView.findViewById(R.id.progress_bar);
                sticker_item_layout = itemView.findViewById(R.id.sticker_item_view);

                // Purchased cells hide the price and use a fixed 60dp height.
                if (!showPrice) {
                    priceTextView.setVisibility(View.GONE);
                    sticker_item_layout.getLayoutParams().height = MyApplication.getInstance().densityToPixel(60, false);
                }
            }
            /**
             * Sets the price or pin icon by grid type. It shows stored bytes when present;
             * otherwise it shows a spinner and starts a Glide load unless one is already running
             * for this sticker object.
             */
            public void bind(Sticker sticker) {
                currentSticker = sticker;

                if (showPrice) {
                    priceTextView.setText(String.valueOf(sticker.getPrice()));
                    priceTextView.setVisibility(View.VISIBLE);
                    pinIcon.setVisibility(View.GONE);

                }
                else{
                    pinIcon.setVisibility(sticker.isPinned() ? View.VISIBLE : View.GONE);
                }

                if (sticker.getImageBytes() != null) {
                    imageView.setImageBitmap(sticker.getImageBitmap());
                    progressBar.setVisibility(View.GONE);

                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    // Deferred until after binding; the is_loading flag on the sticker stops two
                    // holders or two binds from starting duplicate loads for it.
                    itemView.post(() -> {
                        if (!currentSticker.isIs_loading()) {
                            currentSticker.setIs_loading(true);
                            // Resolves to this holder's one-argument method, which loads into the
                            // holder's ImageView, not the fragment's two-argument version.
                            loadStickerImage(currentSticker);
                        }
                    });

                }

                // In the store grid a tap asks to buy. In the purchased grid it sends the sticker
                // id to the host activity, when that activity implements StickerSender, and then
                // closes an enclosing DialogFragment.
                itemView.setOnClickListener(view -> {
                    if (showPrice) {
                        showPurchaseConfirmation(sticker);
                        return;
                    }
                    if (getContext() instanceof StickerSender) {
                        ((StickerSender) getContext()).sendSticker(String.valueOf(sticker.getId()));
                    }
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof DialogFragment) {
                        ((DialogFragment) parentFragment).dismiss();
                    }
                });
                if (!showPrice) {
                    // Long-press pinning exists only in the purchased grid.
                    itemView.setOnLongClickListener(view -> {
                        showPinConfirmation(sticker);
                        return true;
                    });
                }
            }

            private void showPinConfirmation(Sticker sticker) {
                // Title and message are chosen by the sticker's current pin state, so the same
                // dialog offers either pinning or unpinning.
                String title = sticker.isPinned() ? "برداشتن پین" : "پین کردن استیکر";
                String message = sticker.isPinned()
                        ? "آیا می‌خواهی این استیکر را از حالت پین خارج کنی؟"
                        : "آیا می‌خواهی این استیکر را پین کنی؟";

                new AlertDialog.Builder(itemView.getContext())
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("بله", (dialog, which) -> {
                            togglePinSticker(sticker);
                        })
                        .setNegativeButton("خیر", null)
                        .show();
            }

            private void showPurchaseConfirmation(Sticker sticker) {
                new AlertDialog.Builder(itemView.getContext())
                        .setTitle(getResources().getString(R.string.confirm_buy))
                        .setMessage(getResources().getString(R.string.confirm_buy_text).replace("#", String.valueOf(sticker.getPrice())))
                        .setPositiveButton(getResources().getString(R.string.ok), (dlg, which) -> {
                            // Buys only if this holder is still bound to a position when the user
                            // confirms.
                            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                                fragment.purchaseSticker(sticker);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setIcon(R.drawable.smile_icon)
                        .show();
            }
            // Load sticker image with Glide and cache its bytes in the database
            private void loadStickerImage(final Sticker sticker) {
                // Loads straight into the cell. Both callbacks clear the sticker's is_loading flag
                // so a later bind can retry, and hide the spinner. A bitmap result is also saved
                // to the database on the executor.
                Glide.with(itemView.getContext())
                        .load(sticker.getImageUrl())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                sticker.setIs_loading(false);
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource,
                                                           boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                sticker.setIs_loading(false);
                                if (resource instanceof BitmapDrawable) {
                                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                    executor.execute(() -> cacheStickerImage(sticker, bitmap));
                                }
                                return false;
                            }
                        })
                        .into(imageView);
            }

            /**
             * Runs on the executor; storing the bytes on the sticker lets the next bind show them
             * without a network load.
             */
            private void cacheStickerImage(Sticker sticker, Bitmap bitmap) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] imageBytes = bos.toByteArray();

                sticker.setImageBytes(imageBytes);
                dbHelper.addOrUpdateSticker(sticker);
            }
        }
        /**
         * The database is updated first on the executor; only on success is the sticker moved in
         * the list on the main thread. Pinned stickers are kept in a run at the front of the list.
         */
        private void togglePinSticker(Sticker sticker) {
            boolean newPinState = !sticker.isPinned();

            executor.execute(() -> {
                boolean success = dbHelper.updateStickerPinStatus(sticker.getId(), newPinState);
                handler.post(() -> {
                    if (success) {
                        sticker.setPinned(newPinState);
                        purchasedStickers.remove(sticker);
                        int newPosition = 0;

                        // Pinning places the sticker right after the leading run of pinned
                        // stickers. For example, pinning X in [P, P, X, U] removes X, finds pinned
                        // items at 0 and 1, and inserts it at 2.
                        if (newPinState) {
                            for (int i = 0; i < purchasedStickers.size(); i++) {
                                if (purchasedStickers.get(i).isPinned()) {
                                    newPosition = i + 1;
                                } else {
                                    break;
                                }
                            }
                            purchasedStickers.add(newPosition, sticker);
                        } else {
                            // Unpinning places the sticker after the last pinned sticker anywhere
                            // in the list. For example, unpinning the first P in [P, P, U] removes
                            // it, leaves [P, U], and inserts it at 1.
                            for (int i = 0; i < purchasedStickers.size(); i++) {
                                if (purchasedStickers.get(i).isPinned()) {
                                    newPosition = i + 1;
                                }
                            }
                            purchasedStickers.add(newPosition, sticker);
                        }
                        purchasedAdapter.notifyDataSetChanged();
                    }
                });
            });
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreateView; the null check covers a fragment whose view
        // was never created.
        if (dbHelper != null) {
            dbHelper.close();
        }
    }
}
