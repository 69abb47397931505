/*
 * Shows eight checkable donation options as a single-choice group, a donate button and two
 * app-market links. The selection is kept as a view id in a LiveData: each option's click posts
 * its own id, and one observer checks the view with that id and unchecks the rest. The donate
 * button toasts the selected view's tag as the amount.
 */
package com.dornetec.resplash.ui.donation

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.FragmentDonationBinding
import com.dornetec.resplash.util.goToAppMarket
import com.dornetec.resplash.util.toast

class DonationFragment : Fragment(R.layout.fragment_donation) {

    /**
     * Binds to the view already inflated from the layout given to the constructor rather than
     * inflating a new one.
     */
    private val binding by viewBinding(FragmentDonationBinding::class.java, CreateMethod.BIND)

    /**
     * Holds the id of the selected option; it has no value until the first posted id is delivered.
     */
    private val donationViewIdLiveData = MutableLiveData<Int>()

    private val viewIds = arrayListOf<Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so a recreated view gets a fresh observer. Posting the third
        // option's id checks it and unchecks the other seven.
        donationViewIdLiveData.observe(viewLifecycleOwner) {
            viewIds.forEach { viewId ->
                if (it == viewId) {
                    view.findViewById<CheckedTextView>(it).isChecked = true
                } else {
                    view.findViewById<CheckedTextView>(viewId).isChecked = false
                }
            }
        }

        // A view created again starts from an empty list, so no id is listed twice.
        viewIds.clear()
        viewIds.add(binding.donationOneTextView.id)
        viewIds.add(binding.donationTwoTextView.id)
        viewIds.add(binding.donationThreeTextView.id)
        viewIds.add(binding.donationFourTextView.id)
        viewIds.add(binding.donationFiveTextView.id)
        viewIds.add(binding.donationSixTextView.id)
        viewIds.add(binding.donationSevenTextView.id)
        viewIds.add(binding.donationEightTextView.id)

        binding.donationOneTextView.onClickListener()
        binding.donationTwoTextView.onClickListener()
        binding.donationThreeTextView.onClickListener()
        binding.donationFourTextView.onClickListener()
        binding.donationFiveTextView.onClickListener()
        binding.donationSixTextView.onClickListener()
        binding.donationSevenTextView.onClickListener()
        binding.donationEightTextView.onClickListener()

        // Selects the first option by default; postValue delivers later on the main thread, so the
        // value stays empty until then.
        donationViewIdLiveData.postValue(binding.donationOneTextView.id)

        binding.donateButton.setOnClickListener {
            // With no selection yet, the click does nothing.
            val checkedTextView: CheckedTextView =
                donationViewIdLiveData.value?.let { viewId -> view.findViewById<CheckedTextView>(viewId) }
                    ?: return@setOnClickListener
            val amount = checkedTextView.tag.toString()
            context.toast("amount: $amount")
        }

        binding.marketButton.setOnClickListener {
            requireContext().goToAppMarket()
        }
        binding.marketStartContainer.setOnClickListener {
            requireContext().goToAppMarket()
        }
    }

    /**
     * Each option posts its own id, so one extension serves all eight.
     */
    private fun View.onClickListener() {
        setOnClickListener {
            donationViewIdLiveData.postValue(id)
        }
    }

}
