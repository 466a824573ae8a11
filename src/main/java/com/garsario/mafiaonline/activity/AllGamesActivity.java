/*
 * Loads the signed-in user's past games once, when the screen is created, and shows them in a list
 * with a back button that closes the screen. onCreate builds the adapter over gamesList and then
 * starts getAllGames. The Volley response handles one of three cases: an expired session is sent
 * to login, a success refills gamesList through parseGame and refreshes the adapter, and any other
 * result shows a snackbar. Only the progress bar and the list change while the request runs;
 * nothing retries it.
 */
package com.garsario.mafiaonline.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.GamesAdapter;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.databinding.ActivityAllGamesBinding;
import com.garsario.mafiaonline.model.Games;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's game history: one row per game (role, result, coins, room and finish date), loaded
 * with GET EndPoints.CHAT_ROOM_ALL ({uid}) → {error, games:[…]}.
 */
public class AllGamesActivity extends AppCompatActivity {

    ActivityAllGamesBinding binding;

    /**
     * Final, so a reload clears and refills this list in place instead of replacing it; the
     * adapter is notified after each change.
     */
    private final ArrayList<Games> gamesList = new ArrayList<>();
    private GamesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllGamesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Same fixed left-to-right header as the other list screens.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // Below Android O the navigation bar keeps its default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            getWindow().setNavigationBarColor(getResources().getColor(R.color.green_background));

        binding.messengerTitle.setTypeface(MyApplication.tf);
        binding.allGameBackBtn.setOnClickListener(v -> finish());

        // The adapter must exist before getAllGames runs, because both response paths call
        // notifyDataSetChanged on it.
        adapter = new GamesAdapter(AllGamesActivity.this, R.layout.list_all_games, gamesList);
        binding.allGameListView.setAdapter(adapter);

        getAllGames();
    }

    private void getAllGames() {
        // When offline, only a snackbar appears: the progress bar is never shown and the list
        // stays as it was.
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        binding.allGameProgressBar.setVisibility(View.VISIBLE);

        // The stored user's id fills the _ID_ placeholder, so a stored user is needed here.
        String url = EndPoints.CHAT_ROOM_ALL.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e("Iran_Mafia", "get all games: " + response);

                // The bar is hidden before parsing, so it goes away on every path, including a
                // JSON failure.
                binding.allGameProgressBar.setVisibility(View.GONE);
                try {
                    JSONObject obj = new JSONObject(response);

                    // Expiry is checked before "error", so an expired session always leaves for
                    // login, whatever else the answer holds.
                    if (obj.optBoolean("expire", false)) {
                        AllGamesActivity.this.finish();
                        MyApplication.getInstance().launchLoginActivity(AllGamesActivity.this);
                        return;
                    }

                    // getBoolean throws when "error" is missing, which sends control to the catch
                    // block below.
                    if (!obj.getBoolean("error")) {
                        // Rows are cleared only on success, so an error answer leaves the earlier
                        // rows on screen.
                        gamesList.clear();

                        JSONArray gamesArray = obj.getJSONArray("games");
                        for (int i = 0; i < gamesArray.length(); i++) {
                            JSONObject gameObj = gamesArray.getJSONObject(i);
                            // A malformed entry throws and ends the loop. For example, if the
                            // third game has no "id", the first two rows are kept and shown by the
                            // catch block.
                            gamesList.add(parseGame(gameObj));
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        showSnackbar(obj.optString("message", getResources().getString(R.string.problem_connecting_server)));
                    }

                } catch (JSONException e) {
                    Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                    // Shows whatever rows were parsed before the failure, since the list was
                    // already cleared and partly refilled.
                    adapter.notifyDataSetChanged();
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                binding.allGameProgressBar.setVisibility(View.GONE);
                NetworkResponse networkResponse = error.networkResponse;
                // networkResponse is null when no HTTP answer came back, for example on a timeout,
                // so the log then reads "code: null".
                Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);

                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        });

        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * GamesAdapter unboxes the Integer fields, so each one gets a value: -1 for the ids that mean
     * "none" (winner, guard, god) and 0 for counts.
     */
    private Games parseGame(JSONObject gameObj) throws JSONException {
        Games game = new Games();
        // "id" is the only required key: getInt throws JSONException when it is missing, and every
        // other key falls back to a default.
        game.setId(gameObj.getInt("id"));
        game.setFinish_date(gameObj.optString("finish_date", ""));
        game.setRole(gameObj.optString("role", ""));
        game.setReason(gameObj.optString("reason", ""));
        game.setMafia_win(gameObj.optInt("mafia_win", 0));
        // situation defaults to -1 rather than 0. For example, {"id":5} gives situation -1,
        // winner, guard and god ids of -1, coins and counts of 0, and empty strings.
        game.setSituation(gameObj.optInt("situation", -1));
        game.setRoom_code(gameObj.optInt("room_code", 0));
        game.setPoint(gameObj.optInt("point", 0));
        game.setMafia_coin(gameObj.optInt("mafia_coin", 0));
        game.setCivilian_coin(gameObj.optInt("civilian_coin", 0));
        game.setIndependent_coin(gameObj.optInt("independent_coin", 0));
        game.setNostra_mafia_play(gameObj.optInt("nostra_mafia_play", 0));
        game.setSlaughter_status(gameObj.optInt("slaughter_status", 0));
        game.setWinner_id(gameObj.optInt("winner_id", -1));
        game.setGuard_selected_id(gameObj.optInt("guard_selected_id", -1));
        game.setGod_selected_id(gameObj.optInt("god_selected_id", -1));
        return game;
    }

    /**
     * Anchored on the root layout (R.id.refresh).
     */
    private void showSnackbar(String message) {
        // The snackbar is anchored on binding.refresh, so it needs the layout inflated in
        // onCreate.
        final Snackbar snackbar = Snackbar.make(binding.refresh, message, Snackbar.LENGTH_LONG).setAction("Action", null);
        View snackBarView = snackbar.getView();

        snackBarView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = (TextView) snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));

        snackbar.show();
    }
}
