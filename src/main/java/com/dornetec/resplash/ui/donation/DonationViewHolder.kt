/*
 * Fills one donation row from a Donation and reports taps on the whole row to the adapter's
 * callback.
 */
package com.dornetec.resplash.ui.donation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.data.donation.model.Donation
import com.dornetec.resplash.databinding.ItemDonationBinding
import com.dornetec.resplash.util.loadPhotoUrl

/**
 * Holder for an item on the sku details list.
 */
class DonationViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {

    private val binding by viewBinding(ItemDonationBinding::class.java)

    /**
     * Called again when the row is reused; the click listener is replaced each time, so a tap
     * reports the donation bound last.
     */
    fun bind(donation: Donation, callback: DonationAdapter.ItemEventCallback) {
        binding.skuTitleTextView.text = donation.title
        binding.skuDescriptionTextView.text = donation.description
        binding.skuPriceTextView.text = donation.payAmount
        binding.skuImage.loadPhotoUrl(donation.image)

        itemView.setOnClickListener {
            callback.onSkuDetailsClick(donation)
        }
    }
}
