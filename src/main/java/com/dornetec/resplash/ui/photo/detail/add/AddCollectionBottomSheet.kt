/*
 * Runs a bottom sheet that lists the signed-in user's collections. A tap on a row adds the photo
 * to that collection or removes it, and a form creates a new collection containing it. Every
 * network action goes through the activity-scoped PhotoDetailViewModel and returns a LiveData of
 * Result. The sheet observes that Result to toggle loading views and shows a toast on Error or
 * NetworkError. The list and its added marks come from two separate streams, userCollections and
 * currentUserCollectionIds, and refresh(photoId) starts loading once both are observed.
 */
package com.dornetec.resplash.ui.photo.detail.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.databinding.BottomSheetAddCollectionBinding
import com.dornetec.resplash.ui.photo.detail.PhotoDetailViewModel
import com.dornetec.resplash.ui.widget.recyclerview.RecyclerViewPaginator
import com.dornetec.resplash.ui.widget.recyclerview.SpacingItemDecoration
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.doOnTextChange
import com.dornetec.resplash.util.toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Adds the photo to the signed-in user's collections, removes it, or creates a collection holding
 * it. The view model is the activity's, so the photo screen's collect icon follows the changes.
 */
class AddCollectionBottomSheet : BottomSheetDialogFragment(), AddCollectionAdapter.ItemEventCallback {

    /**
     * Scoped to the host activity, so state such as currentUserCollectionIds is shared with the
     * photo screen rather than rebuilt for the sheet.
     */
    private val viewModel: PhotoDetailViewModel by sharedViewModel()
    private val binding by viewBinding<BottomSheetAddCollectionBinding>(CreateMethod.INFLATE)
    /**
     * Created with the fragment, before any view exists, and kept across view recreation. The
     * sheet itself receives the row taps.
     */
    private val collectionAdapter = AddCollectionAdapter(this)
    /**
     * Read from the arguments on every access. It throws if the fragment was not built through
     * newInstance.
     */
    private val photoId get() = requireArguments().getString(ARGUMENT_PHOTO_ID)!!

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        // The bottom-sheet frame exists only once the dialog is shown, so the behavior is set up
        // in the show listener.
        setOnShowListener {
            BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.design_bottom_sheet)!!).apply {
                // With the collapsed state skipped, the sheet opens fully, and a downward drag
                // goes straight to hidden.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            addCollectionButton.setOnClickListener { showCreateLayout(true) }
            cancelCollectionButton.setOnClickListener { showCreateLayout(false) }
            collectionNameTextInputLayout.doOnTextChange()
            createCollectionButton.setOnClickListener {
                val name = collectionNameTextInputLayout.editText?.text.toString()
                val description = collectionDescriptionTextInputLayout.editText?.text.toString()
                // A blank name is the only case flagged on the field. The length limits on the
                // next line just stop the request.
                if (name.isBlank()) collectionNameTextInputLayout.error = getString(R.string.collection_name_required)
                // The name may be up to 60 characters and the description up to 250. For example,
                // a 61-character name returns without calling the view model.
                if (name.isBlank() || name.length > 60 || description.length > 250) return@setOnClickListener
                // Each tap starts a new request with a new observer tied to the view lifecycle.
                // Loading shows the overlay, success goes back to the list, and failure shows a
                // toast.
                viewModel.createCollection(name, description, makeCollectionPrivateCheckbox.isChecked, photoId)
                    .observe(viewLifecycleOwner) { result ->
                        createLoadingLayout.isVisible = result is Result.Loading
                        if (result is Result.Success) {
                            // Scrolls back to the list's start, then hides the form and clears its
                            // fields.
                            recyclerView.scrollToPosition(0)
                            showCreateLayout(false)
                        } else if (result is Result.Error || result is Result.NetworkError) context?.toast(R.string.oops)
                    }
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(SpacingItemDecoration(context, R.dimen.keyline_7, RecyclerView.HORIZONTAL))
                adapter = collectionAdapter
                // The paginator gets a load action and two checks that are read when it runs. It
                // can then request more collections for this photo unless a load is running or the
                // last page has been reached.
                RecyclerViewPaginator({ viewModel.loadMore(photoId) }, { viewModel.isLoading }, { viewModel.onLastPage }).attach(this)
            }
            emptyStateLayout.emptyErrorStateTitle.text = getString(R.string.empty_state_title)
        }
        // Membership marks arrive separately from the list and are pushed into the adapter, which
        // then rebinds all rows.
        viewModel.currentUserCollectionIds.observe(viewLifecycleOwner) { collectionAdapter.setCurrentUserCollectionIds(it) }
        // Null means the collections have not loaded yet, so the loading layout shows. An empty
        // list shows the empty state instead, and submitList(null) clears the adapter.
        viewModel.userCollections.observe(viewLifecycleOwner) { collections ->
            binding.contentLoadingLayout.isVisible = collections == null
            binding.emptyStateLayout.root.isVisible = collections?.isEmpty() == true
            collectionAdapter.submitList(collections)
        }
        // Starts loading for this photo once the observers above are in place.
        viewModel.refresh(photoId)
    }

    override fun onCollectionClick(collection: Collection, itemView: View, position: Int) {
        // Uses the ids known at tap time: a collection that already holds the photo gets a remove,
        // and any other gets an add.
        val collected = collection.id in viewModel.currentUserCollectionIds.value.orEmpty()
        val change = if (collected) viewModel.removePhotoFromCollection(collection.id, photoId)
        else viewModel.addPhotoToCollection(collection.id, photoId)
        // While the request runs, the row ignores taps and shows its progress indicator, so the
        // same collection cannot be toggled twice at once.
        change.observe(viewLifecycleOwner) { result ->
            itemView.isClickable = result !is Result.Loading
            itemView.findViewById<View>(R.id.collection_add_progress)!!.isVisible = result is Result.Loading
            if (result is Result.Error || result is Result.NetworkError) context?.toast(R.string.oops)
        }
    }

    /**
     * Shows the create form over the list, or the list again with the form cleared.
     */
    private fun showCreateLayout(show: Boolean) = binding.apply {
        // INVISIBLE, unlike GONE, keeps the hidden layout's space in the sheet while the other is
        // shown.
        addToCollectionLayout.visibility = if (show) View.INVISIBLE else View.VISIBLE
        createCollectionLayout.visibility = if (show) View.VISIBLE else View.INVISIBLE
        if (!show) {
            collectionNameTextInputLayout.editText?.setText("")
            collectionNameTextInputLayout.error = null
            collectionDescriptionTextInputLayout.editText?.setText("")
            makeCollectionPrivateCheckbox.isChecked = false
        }
    }

    companion object {
        /**
         * Holds the class's simple name, "AddCollectionBottomSheet", for use as a fragment tag.
         */
        val TAG: String = AddCollectionBottomSheet::class.java.simpleName
        private const val ARGUMENT_PHOTO_ID = "argument_photo_id"

        /**
         * The photo id must be supplied here. The argument bundle is kept when the fragment is
         * recreated.
         */
        fun newInstance(id: String) = AddCollectionBottomSheet().apply {
            arguments = Bundle().apply { putString(ARGUMENT_PHOTO_ID, id) }
        }
    }
}
