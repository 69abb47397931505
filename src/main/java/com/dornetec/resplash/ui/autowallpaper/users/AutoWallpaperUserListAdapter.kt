/*
 * Pages User items into rows and sends taps to the ItemEventCallback. Each row is shown against
 * selectedUserIds. POPULAR is the only ItemType, so every row is a
 * PopularAutoWallpaperUserViewHolder. That holder gets its item, the selected ids and the callback
 * at bind time, so a change of selection only needs a rebind.
 */
package com.dornetec.resplash.ui.autowallpaper.users

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.ui.widget.recyclerview.BasePagedListAdapter

/**
 * Users to add to or remove from the auto wallpaper; a row shows whether its user is selected.
 */
class AutoWallpaperUserListAdapter(
    private val itemType: ItemType,
    private val callback: ItemEventCallback
) : BasePagedListAdapter<User, RecyclerView.ViewHolder>(diffCallback) {

    /** The ids of the selected users; rows are bound again when it changes. */
    var selectedUserIds: List<String> = emptyList()
        /**
         * A new id list can change the state of any row, so every row is rebound instead of
         * diffing.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The when must cover every ItemType; a new type needs its own branch here and in
     * onBindViewHolder, which casts every holder to the popular one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (itemType) {
        ItemType.POPULAR -> PopularAutoWallpaperUserViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_auto_wallpaper_popular_collection, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as PopularAutoWallpaperUserViewHolder).bind(getItem(position), selectedUserIds, callback)

    enum class ItemType { POPULAR }

    interface ItemEventCallback {
        fun onUserClick(id: String)
        fun onAddClick(user: User)
        fun onRemoveClick(id: String)
    }

    companion object {
        /**
         * Rows match by id, and equal data means no rebind; selection is not part of User, so it
         * reaches rows only through the selectedUserIds setter.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<User>() {
            override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
        }
    }
}
