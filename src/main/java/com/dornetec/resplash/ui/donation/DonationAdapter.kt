/*
 * Shows donation options in a RecyclerView, inflating item_donation for each and letting the
 * holder bind the item and report taps through the constructor's callback. Lists are diffed with
 * the amount as an item's identity and equality as its content.
 */
package com.dornetec.resplash.ui.donation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dornetec.resplash.R
import com.dornetec.resplash.data.donation.model.Donation

class DonationAdapter(private val callback: ItemEventCallback) :
    ListAdapter<Donation, DonationViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DonationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_donation, parent, false))

    override fun onBindViewHolder(holder: DonationViewHolder, position: Int) = holder.bind(getItem(position), callback)

    interface ItemEventCallback {
        fun onSkuDetailsClick(donation: Donation)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Donation>() {
            // Two donations with the same amount count as one item: replacing a list holding 6 and
            // 30 with one holding 6, 30 and 98 inserts only 98.
            override fun areItemsTheSame(oldItem: Donation, newItem: Donation) = oldItem.amount == newItem.amount
            override fun areContentsTheSame(oldItem: Donation, newItem: Donation) = oldItem == newItem
        }
    }
}
