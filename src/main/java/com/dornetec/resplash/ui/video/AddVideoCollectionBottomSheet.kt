/*
 * Shows a bottom sheet where the user adds a video to their collections, removes it from them, or
 * creates a new collection that contains it. The video id reaches the sheet through the arguments
 * set by newInstance and is read in onCreate. Collection data and paging state live in a
 * VideoDetailViewModel scoped to the host activity, so they outlive the sheet. Each add, remove or
 * create call returns a LiveData of Result, which the sheet observes to show progress and to toast
 * on failure. Two stacked layouts, one for adding and one for creating, are swapped by visibility.
 */
package com.dornetec.resplash.ui.video

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.databinding.BottomSheetAddCollectionBinding
import com.dornetec.resplash.ui.photo.detail.add.AddCollectionAdapter
import com.dornetec.resplash.ui.widget.recyclerview.RecyclerViewPaginator
import com.dornetec.resplash.ui.widget.recyclerview.SpacingItemDecoration
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class AddVideoCollectionBottomSheet :
    BottomSheetDialogFragment(),
    AddCollectionAdapter.ItemEventCallback {

    /**
     * Uses the activity as both the view-model store owner and the state owner, so every sheet
     * instance gets the activity's view model. NONE skips locking, because the value is first read
     * on the main thread.
     */
    private val sharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<VideoDetailViewModel>(
            owner = {
                ViewModelOwner.from(
                    requireActivity(),
                    requireActivity()
                )
            }
        )
    }

    /**
     * Inflated by the delegate; onCreateView simply returns its root.
     */
    private val binding by viewBinding<BottomSheetAddCollectionBinding>(CreateMethod.INFLATE)

    /**
     * Built when the fragment is constructed; row taps come back through onCollectionClick.
     */
    internal val collectionAdapter = AddCollectionAdapter(itemEventCallback = this)

    /**
     * Stays null without the argument: create and row taps then do nothing, while refresh and
     * loadMore receive an empty string.
     */
    private var videoId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARGUMENT_VIDEO_ID)?.let { id -> videoId = id }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                // Once shown, the sheet opens fully expanded, and skipCollapsed makes a downward
                // drag dismiss it rather than stop halfway. The !! relies on the Material dialog
                // containing design_bottom_sheet.
                BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.design_bottom_sheet)!!).apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            addCollectionButton.setOnClickListener { showCreateLayout() }
            // Cancel goes back to the list and clears the form, so a half-typed name does not
            // reappear next time.
            cancelCollectionButton.setOnClickListener {
                showAddLayout()
                resetInput()
            }
            createCollectionButton.setOnClickListener {
                // Valid input only starts the request when a video id exists; invalid input shows
                // the field error instead.
                if (isInputValid()) {
                    videoId?.let { id ->
                        sharedViewModel.createCollection(
                            title = collectionNameTextInputLayout.editText?.text.toString(),
                            description = collectionDescriptionTextInputLayout.editText?.text.toString(),
                            isPrivate = makeCollectionPrivateCheckbox.isChecked,
                            videoId = id
                        ).observe(viewLifecycleOwner) { result ->
                            createLoadingLayout.isVisible = result is Result.Loading
                            // createLoadingLayout is visible only while the Result is Loading;
                            // Success and the error cases hide it.
                            when (result) {
                                is Result.Success -> {
                                    // On success the list jumps back to its first position and the
                                    // form closes and clears.
                                    recyclerView.scrollToPosition(0)
                                    showAddLayout()
                                    resetInput()
                                }

                                is Result.Error,
                                is Result.NetworkError -> context?.toast(R.string.oops)

                                else -> {
                                    // Ignore
                                }
                            }
                        }
                    }
                } else {
                    // This is reached for any failed check, but showErrorMessage only flags a
                    // blank name.
                    showErrorMessage()
                }
            }
            recyclerView.apply {
                // The list scrolls horizontally, with keyline_7 spacing between items.
                val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(SpacingItemDecoration(context, R.dimen.keyline_7, LinearLayoutManager.HORIZONTAL))
                layoutManager = linearLayoutManager
                adapter = collectionAdapter
                // The paginator asks the view model for the next page of this video's collections,
                // and is held back while isLoading or onLastPage is true.
                RecyclerViewPaginator(
                    loadMore = {
                        sharedViewModel.loadMore(videoId.orEmpty())
                    },
                    isLoading = { sharedViewModel.isLoading },
                    isLastPage = { sharedViewModel.onLastPage }
                ).attach(this)
            }
            setupEmptyState()
            // These ids mark which collections already hold the video, so the adapter can show the
            // added state.
            sharedViewModel.currentUserCollectionIds.observe(viewLifecycleOwner) { collectionIds ->
                collectionAdapter.setCurrentUserCollectionIds(collectionIds)
            }
            // A null list means nothing has loaded yet, so the loading layout shows; an empty list
            // shows the empty state instead.
            sharedViewModel.userCollections.observe(viewLifecycleOwner) { collections ->
                binding.contentLoadingLayout.isVisible = collections == null
                binding.emptyStateLayout.root.isVisible = collections?.isEmpty() == true
                collectionAdapter.submitList(collections) {
                    // After the diff is applied, every row is rebound, so rows whose collection
                    // did not change still pick up new id sets.
                    collectionAdapter.notifyDataSetChanged()
                }
            }
            // Loads only when the activity-scoped model has no list yet, so reopening the sheet
            // reuses the cached one.
            if (sharedViewModel.userCollections.value == null) {
                sharedViewModel.refresh(videoId.orEmpty())
            }
        }
    }

    /**
     * Whether a tap removes or adds is decided from the id set as it stands at tap time.
     */
    override fun onCollectionClick(collection: Collection, itemView: View, position: Int) {
        videoId?.let { id ->
            if (sharedViewModel.currentUserCollectionIds.value.orEmpty().contains(collection.id)) {
                sharedViewModel.removeVideoFromCollection(
                    collectionId = collection.id,
                    videoId = id,
                    position = position
                ).observe(viewLifecycleOwner) { result ->
                    val isLoading = result is Result.Loading
                    // The row stops taking taps while a request runs, so a second tap cannot start
                    // a second request.
                    itemView.isClickable = !isLoading
                    itemView.findViewById<View>(R.id.collection_add_progress).isVisible = isLoading
                    // The "added" icon stays only when the removal failed
                    itemView.findViewById<View>(R.id.collection_added_icon).isVisible =
                        when (result) {
                            is Result.Error,
                            is Result.NetworkError -> true

                            else -> false
                        }
                    // Only the two failure cases toast; Loading and Success pass silently.
                    if (result is Result.Error || result is Result.NetworkError) {
                        context?.toast(R.string.oops)
                    }
                }
            } else {
                sharedViewModel.addVideoToCollection(
                    collectionId = collection.id,
                    videoId = id,
                    position = position
                ).observe(viewLifecycleOwner) { result ->
                    val isLoading = result is Result.Loading
                    itemView.isClickable = !isLoading
                    itemView.findViewById<View>(R.id.collection_add_progress).isVisible = isLoading
                    // The added icon shows only after success, so a failed add leaves the row
                    // looking unadded.
                    itemView.findViewById<View>(R.id.collection_added_icon).isVisible =
                        result is Result.Success
                    if (result is Result.Error || result is Result.NetworkError) {
                        context?.toast(R.string.oops)
                    }
                }
            }
        }
    }

    /**
     * The name must be non-blank and at most 60 characters, and the description at most 250. For
     * example, "   " fails, a 61-character name fails, and an empty description passes.
     */
    private fun isInputValid(): Boolean {
        val collectionName = binding.collectionNameTextInputLayout.editText?.text.toString()
        val collectionDescription = binding.collectionDescriptionTextInputLayout.editText?.text.toString()
        return collectionName.isNotBlank() &&
            collectionName.length <= 60 &&
            collectionDescription.length <= 250
    }

    /**
     * Sets the required-name error only when the name is blank, then watches the field so the
     * error can clear while typing.
     */
    private fun showErrorMessage() {
        binding.apply {
            if (collectionNameTextInputLayout.editText?.text.toString().isBlank()) {
                collectionNameTextInputLayout.error = getString(R.string.collection_name_required)
                collectionNameTextInputLayout.editText?.let { editText ->
                    editText.addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                            // The error clears once the error is set and the new text is not
                            // blank; null text also counts as not blank. Typing "a" clears it,
                            // while typing only spaces keeps it.
                            if (collectionNameTextInputLayout.error.toString().isNotBlank() &&
                                !(text != null && text.isBlank())
                            ) {
                                collectionNameTextInputLayout.error = null
                            }
                        }

                        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun afterTextChanged(s: Editable?) {}
                    })
                }
            }
        }
    }

    internal fun showAddLayout() {
        binding.apply {
            addToCollectionLayout.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden layout's space in the layout.
            createCollectionLayout.visibility = View.INVISIBLE
        }
    }

    private fun showCreateLayout() {
        binding.apply {
            addToCollectionLayout.visibility = View.INVISIBLE
            createCollectionLayout.visibility = View.VISIBLE
        }
    }

    internal fun resetInput() {
        binding.apply {
            // Resetting also drops any name error, so a reopened form starts clean.
            collectionNameTextInputLayout.editText?.setText("")
            collectionNameTextInputLayout.error = null
            collectionDescriptionTextInputLayout.editText?.setText("")
            makeCollectionPrivateCheckbox.isChecked = false
        }
    }

    /**
     * Tints the empty-state background with color_tinted_surface when a context exists, and always
     * sets its title.
     */
    private fun setupEmptyState() {
        context?.let { context ->
            binding.emptyStateLayout.root.setBackgroundColor(
                ContextCompat.getColor(context, R.color.color_tinted_surface)
            )
        }
        binding.emptyStateLayout.emptyErrorStateTitle.text =
            getString(R.string.empty_state_title)
    }

    companion object {
        /**
         * Simple class name, available as a fragment tag.
         */
        val TAG: String = AddVideoCollectionBottomSheet::class.java.simpleName

        private const val ARGUMENT_VIDEO_ID = "argument_video_id"

        /**
         * The id goes into the arguments Bundle, which the framework restores when it recreates
         * the fragment, and onCreate reads it back.
         */
        fun newInstance(id: String): AddVideoCollectionBottomSheet {
            return AddVideoCollectionBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_VIDEO_ID, id)
                }
            }
        }
    }
}
