package com.garsario.mafiaonline.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.garsario.mafiaonline.R
import com.garsario.mafiaonline.app.Config
import com.garsario.mafiaonline.app.MyApplication
import com.garsario.mafiaonline.databinding.ActivitySetting3Binding
import com.garsario.mafiaonline.helper.GeneralDialogFragment

class SettingActivity : AppCompatActivity(), GeneralDialogFragment.OnDialogFragmentClickListener {

    private lateinit var binding: ActivitySetting3Binding

    companion object



    private fun updateActiveFrameUI(frameId: String) {
        // Every occurrence of "_id" in the template is replaced by the frame id.
        val imageUrl = Config.BASE_FRAMES_IP.replace("_id", frameId)
        loadImage(binding.settingProfileImgBack, imageUrl, R.drawable.stories_frame)
    }

    private fun showTombstoneSelectionDialog(tombstones: List<String>) {
        val dialog = Dialog(this)
        // The no-title feature has to be requested before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tombstone_picker)

        // A transparent window background leaves only the picker layout's own background visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.apply {
            val params = WindowManager.LayoutParams()
            // Starting from a copy of the current attributes keeps every field the dialog already
            // had. Only the width and height change here.
            params.copyFrom(attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_tombstones)
        val prefManager = MyApplication.getInstance().getPrefManager()
        val activeTombstone = prefManager.activeTombstone

        // Pickers lay items out in a grid of 3 columns. For example, 7 ids fill 3 rows, with 1
        // item in the last row.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        // activeTombstone must be non-null when the dialog opens, or !! throws before the dialog
        // is shown. The tick is fixed at this value; the dialog is dismissed on any pick, so it
        // never has to move.
        recyclerView.adapter = TombstoneAdapter(tombstones, activeTombstone!!) { selectedId ->
            updateUserTombstone(selectedId)
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showGunsSelectionDialog(guns: List<String>) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_gun_picker)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.apply {
            val params = WindowManager.LayoutParams()
            params.copyFrom(attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_guns)
        val prefManager = MyApplication.getInstance().getPrefManager()
        val activeGun = prefManager.activeGunId

        recyclerView.layoutManager = GridLayoutManager(this, 3)
        // activeGunId must be non-null here, or !! throws and no dialog appears.
        recyclerView.adapter = GunAdapter(guns, activeGun!!) { selectedId ->
            updateUserGun(selectedId)
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showStarsSelectionDialog(stars: List<String>) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_star_picker)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.apply {
            val params = WindowManager.LayoutParams()
            params.copyFrom(attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_stars)
        val prefManager = MyApplication.getInstance().getPrefManager()
        val activeGun = prefManager.activeStarId

        recyclerView.layoutManager = GridLayoutManager(this, 3)
        // activeStarId must be non-null here, or !! throws and no dialog appears.
        recyclerView.adapter = StarAdapter(stars, activeGun!!) { selectedId ->
            updateUserStar(selectedId)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The request is tied to the view's own context, so Glide follows that lifecycle. The
     * placeholder shows until the URL loads, and ALL caches both the fetched and the resized image
     * on disk.
     */
    private fun loadImage(imageView: ImageView, url: String, placeholder: Int) {
        Glide.with(imageView.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .into(imageView)
    }

    private fun showSnackbar(message: String) {
        // R.id.setting_form must exist in the current content view to anchor the snackbar.
        val snackbar = Snackbar.make(findViewById(R.id.setting_form), message, Snackbar.LENGTH_LONG)
            .setAction("Action", null)

        val view = snackbar.view
        view.setBackgroundColor(resources.getColor(R.color.no_color)) // Custom background color

         // The cast throws if snackbar_text is not a TextView.
         val textView = view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
            textView.typeface =     MyApplication.tf
            textView.setTextColor(resources.getColor(R.color.black))


        snackbar.show()
    }

    private fun takePhotoFromCamera() {
    }

    private fun updateActiveTombstoneID(tombstoneId: String) {
    }

    override fun onCancelClicked(
        dialog: GeneralDialogFragment?,
        msg: String?,
        code: Int,
    ) {
    }

    /**
     * defaultFrameId is fixed when the adapter is built. A new selection only shows its tick if
     * the adapter is recreated.
     */
    inner class FramesAdapter(
        private val frameIds: List<String>,
        private val defaultFrameId: String,
        private val onFrameSelected: (String) -> Unit
    ) : RecyclerView.Adapter<FramesAdapter.FrameViewHolder>() {

        inner class FrameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val frameImage: ImageView = itemView.findViewById(R.id.frame_image)
            val selectedTick: ImageView = itemView.findViewById(R.id.selected_tick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_frame, parent, false)
            return FrameViewHolder(view)
        }

        override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
            val frameId = frameIds[position]
            val imageUrl = Config.BASE_FRAMES_IP.replace("_id", frameId)

            // Load frame image
            loadImage(holder.frameImage, imageUrl, R.drawable.stories_frame)

            // Show tick for selected frame
            val isSelected = frameId == defaultFrameId
            // Holders are recycled, so both branches must reset the tick. INVISIBLE keeps the
            // tick's space in the layout, whereas the other pickers use GONE and collapse it.
            // Alpha is set as well so a reused view never keeps a stale opacity.
            holder.selectedTick.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            holder.selectedTick.alpha = if (isSelected) 1f else 0f

            // Set click listener
            holder.itemView.setOnClickListener {
                // A new listener is set on every bind, so a recycled row reports its current id
                // and not the one it held before.
                onFrameSelected(frameId)
            }
        }

        override fun getItemCount(): Int = frameIds.size
    }

    inner class TombstoneAdapter(
        private val ids: List<String>,
        private val selectedId: String,
        private val onSelected: (String) -> Unit
    ) : RecyclerView.Adapter<TombstoneAdapter.TombHolder>() {

        inner class TombHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imgTombstone: ImageView = view.findViewById(R.id.img_tomb)
            val imgTick: ImageView = view.findViewById(R.id.img_tick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TombHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tombstone_picker, parent, false)
            return TombHolder(view)
        }

        override fun onBindViewHolder(holder: TombHolder, position: Int) {
            val tombstoneId = ids[position]
            val imageUrl = Config.BASE_TOMBS_IP.replace("_id", tombstoneId)

            // Load image using Glide
            loadImage(
                holder.imgTombstone,
                imageUrl,
                R.drawable.blood_hole
            ) // Add placeholder

            // Show tick if selected
            holder.imgTick.visibility =
                if (tombstoneId == selectedId) View.VISIBLE else View.GONE

            // Click listener
            holder.itemView.setOnClickListener {
                // Each bind replaces the listener, so a reused holder never reports an old id.
                onSelected(tombstoneId)
            }
        }

        override fun getItemCount(): Int = ids.size
    }

    inner class GunAdapter(
        private val ids: List<String>,
        private val selectedId: String,
        private val onSelected: (String) -> Unit
    ) : RecyclerView.Adapter<GunAdapter.GunHolder>() {

        inner class GunHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imgGun: ImageView = view.findViewById(R.id.img_gun)
            val imgTick: ImageView = view.findViewById(R.id.img_tick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GunHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_gun_picker, parent, false)
            return GunHolder(view)
        }

        override fun onBindViewHolder(holder: GunHolder, position: Int) {
            val gunId = ids[position]
            val imageUrl = Config.BASE_GUN_IP.replace("_id", gunId)

            loadImage(holder.imgGun, imageUrl, R.drawable.gun_icon)

            holder.imgTick.visibility = if (gunId == selectedId) View.VISIBLE else View.GONE

            holder.itemView.setOnClickListener {
                onSelected(gunId)
            }
        }

        override fun getItemCount(): Int = ids.size
    }

    inner class StarAdapter(
        private val ids: List<String>,
        private val selectedId: String,
        private val onSelected: (String) -> Unit
    ) : RecyclerView.Adapter<StarAdapter.StarHolder>() {

        inner class StarHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imgStar: ImageView = view.findViewById(R.id.img_star)
            val imgTick: ImageView = view.findViewById(R.id.img_tick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_star_picker, parent, false)
            return StarHolder(view)
        }

        override fun onBindViewHolder(holder: StarHolder, position: Int) {
            val starId = ids[position]
            val imageUrl = Config.BASE_STAR_IP.replace("_id", starId)

            loadImage(holder.imgStar, imageUrl, R.drawable.star_icon)

            holder.imgTick.visibility = if (starId == selectedId) View.VISIBLE else View.GONE

            holder.itemView.setOnClickListener {
                onSelected(starId)
            }
        }

        override fun getItemCount(): Int = ids.size
    }
}
