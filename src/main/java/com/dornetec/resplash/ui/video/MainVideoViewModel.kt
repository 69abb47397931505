/*
 * Backs the video screen with three paged video feeds (new, hot and random), a paged collection
 * feed, the video of the day, the app config, the billing status and navigation events. Each feed
 * follows the same path: an order LiveData is mapped to a repository Listing, and switchMap
 * exposes that listing's paged list, network state and refresh state. Posting a new order
 * therefore builds a fresh Listing, and the same observers follow it. Billing connections are
 * opened at construction and closed in onCleared, so their lifetime matches this view model's.
 */
package com.dornetec.resplash.ui.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.dornetec.resplash.data.billing.model.ResplashPro
import com.dornetec.resplash.data.config.model.AppConfig
import com.dornetec.resplash.data.collection.model.Collection
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.video.model.Video
import com.dornetec.resplash.domain.Listing
import com.dornetec.resplash.domain.billing.BillingRepository
import com.dornetec.resplash.domain.collection.CollectionDataSource
import com.dornetec.resplash.domain.collection.CollectionRepository
import com.dornetec.resplash.domain.config.AppConfigRepository
import com.dornetec.resplash.domain.video.VideoDataSource
import com.dornetec.resplash.domain.video.VideoRepository
import com.dornetec.resplash.util.NetworkState
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.livedata.Event
import kotlinx.coroutines.launch

class MainVideoViewModel(
    private val videoRepository: VideoRepository,
    private val collectionRepository: CollectionRepository,
    private val billingRepository: BillingRepository,
    private val appConfigRepository: AppConfigRepository
) : ViewModel() {

    /**
     * Kotlin runs this before the property initializers declared below it, so connections are
     * already started when _resplashProLiveData reads the repository's LiveData.
     */
    init {
        billingRepository.startDataSourceConnections()
    }

    val resplashProLiveData: LiveData<ResplashPro>
        get() = _resplashProLiveData

    private val _navigationItemSelectedLiveData: MutableLiveData<Event<Int>> = MutableLiveData()
    val navigationItemSelectedLiveData: LiveData<Event<Int>>
        get() = _navigationItemSelectedLiveData

    /**
     * Passed straight through from the billing repository; nothing in this class writes to it.
     */
    private val _resplashProLiveData: LiveData<ResplashPro> = billingRepository.resplashProLiveData

    /**
     * Starts at ALL so the collection feed has an order as soon as it is observed;
     * orderCollectionsBy replaces it.
     */
    private val _collectionOrderLiveData: MutableLiveData<CollectionDataSource.Companion.Order> =
        MutableLiveData<CollectionDataSource.Companion.Order>(CollectionDataSource.Companion.Order.ALL)
    val collectionOrderLiveData: LiveData<CollectionDataSource.Companion.Order>
        get() = _collectionOrderLiveData

    private val videoNewOrderLiveData: MutableLiveData<VideoDataSource.Companion.Order> =
        MutableLiveData<VideoDataSource.Companion.Order>(VideoDataSource.Companion.Order.LATEST)
    val videoOrderLiveData: LiveData<VideoDataSource.Companion.Order>
        get() = videoNewOrderLiveData

    /**
     * map calls getVideos once per order value and builds a fresh Listing each time. A mapped
     * LiveData only follows its source while it has an observer, so no listing exists until one of
     * the derived streams is observed.
     */
    private val videoNewListing: LiveData<Listing<Photo>> =
        videoNewOrderLiveData.map {
            videoRepository.getVideos(
                orderBy = it,
                scope = viewModelScope
            )
        }
    /**
     * On every new Listing, switchMap stops following the old paged list and follows the new one,
     * so observers keep the same LiveData across reorders.
     */
    private val videosNewLiveData =
        videoNewListing.switchMap { it.pagedList }
    private val videosNewNetworkStateLiveData =
        videoNewListing.switchMap { it.networkState }
    private val videosNewRefreshStateLiveData =
        videoNewListing.switchMap { it.refreshState }

    /**
     * Nothing in this class posts to this LiveData, so the hot feed keeps POPULAR for the whole
     * life of the view model.
     */
    private val videoHotOrderLiveData: MutableLiveData<VideoDataSource.Companion.Order> =
        MutableLiveData<VideoDataSource.Companion.Order>(VideoDataSource.Companion.Order.POPULAR)

    private val videoHotListing: LiveData<Listing<Photo>> =
        videoHotOrderLiveData.map {
            videoRepository.getVideos(
                orderBy = it,
                scope = viewModelScope
            )
        }
    private val videosHotLiveData =
        videoHotListing.switchMap { it.pagedList }
    private val videosHotNetworkStateLiveData =
        videoHotListing.switchMap { it.networkState }
    private val videosHotRefreshStateLiveData =
        videoHotListing.switchMap { it.refreshState }

    /**
     * As with the hot feed, only this initial RANDOM value is ever set here.
     */
    private val videoRandomOrderLiveData: MutableLiveData<VideoDataSource.Companion.Order> =
        MutableLiveData<VideoDataSource.Companion.Order>(VideoDataSource.Companion.Order.RANDOM)
    private val videoRandomListing: LiveData<Listing<Photo>> =
        videoRandomOrderLiveData.map {
            videoRepository.getVideos(
                orderBy = it,
                scope= viewModelScope
            )
        }
    private val videosRandomLiveData =
        videoRandomListing.switchMap { it.pagedList }
    private val videosRandomNetworkStateLiveData =
        videoRandomListing.switchMap { it.networkState }
    private val videosRandomRefreshStateLiveData =
        videoRandomListing.switchMap { it.refreshState }

    /**
     * Follows the same map and switchMap pattern as the video feeds, driven by
     * _collectionOrderLiveData.
     */
    private val collectionListing: LiveData<Listing<Collection>> =
        _collectionOrderLiveData.map {
            collectionRepository.getCollections(orderBy = it, scope = viewModelScope)
        }
    private val collectionsLiveData =
        collectionListing.switchMap { it.pagedList }
    private val collectionsNetworkStateLiveData =
        collectionListing.switchMap { it.networkState }
    private val collectionsRefreshStateLiveData =
        collectionListing.switchMap { it.refreshState }

    /**
     * This is initialized during construction, so the day-video request starts when the view model
     * is created, not when the LiveData is first observed.
     */
    private val dayVideoLiveData: LiveData<Video> = dayVideo()

    fun getVideosNewLiveData(): LiveData<PagedList<Photo>> {
        return videosNewLiveData
    }

    fun getVideosNewNetworkStateLiveData(): LiveData<NetworkState> {
        return videosNewNetworkStateLiveData
    }

    fun getVideosNewRefreshStateLiveData(): LiveData<NetworkState> {
        return videosNewRefreshStateLiveData
    }

    /**
     * value stays null until an observer has caused the listing to be built, and refresh may
     * itself be null. In either case the safe calls skip the refresh and return null.
     */
    fun refreshVideosNew() = videoNewListing.value?.refresh?.invoke()

    fun getVideosHotLiveData(): LiveData<PagedList<Photo>> {
        return videosHotLiveData
    }

    fun getVideosHotNetworkStateLiveData(): LiveData<NetworkState> {
        return videosHotNetworkStateLiveData
    }

    fun getVideosHotRefreshStateLiveData(): LiveData<NetworkState> {
        return videosHotRefreshStateLiveData
    }

    fun refreshVideosHot() = videoHotListing.value?.refresh?.invoke()

    fun getVideosRandomLiveData(): LiveData<PagedList<Photo>> {
        return videosRandomLiveData
    }

    fun getVideosRandomNetworkStateLiveData(): LiveData<NetworkState> {
        return videosRandomNetworkStateLiveData
    }

    fun getVideosRandomRefreshStateLiveData(): LiveData<NetworkState> {
        return videosRandomRefreshStateLiveData
    }

    fun refreshVideosRandom() = videoRandomListing.value?.refresh?.invoke()

    fun getCollectionsLiveData(): LiveData<PagedList<Collection>> {
        return collectionsLiveData
    }

    fun getCollectionsNetworkStateLiveData(): LiveData<NetworkState> {
        return collectionsNetworkStateLiveData
    }

    fun getCollectionsRefreshStateLiveData(): LiveData<NetworkState> {
        return collectionsRefreshStateLiveData
    }

    fun refreshCollections() = collectionListing.value?.refresh?.invoke()

    /**
     * postValue delivers on the main thread later. If several ids are posted before that happens,
     * observers only receive the last one.
     */
    fun onNavigationItemSelected(optionId: Int) {
        _navigationItemSelectedLiveData.postValue(Event(optionId))
    }

    /**
     * selection indexes the Order constants in declaration order, and negative or out-of-range
     * values are ignored. Only the new-videos feed is reordered here.
     */
    fun orderPhotosBy(selection: Int) {
        VideoDataSource.Companion.Order.values().getOrNull(selection)?.let {
            videoNewOrderLiveData.postValue(it)
        }
    }

    /**
     * Uses the same index rule for collection orders. A valid value rebuilds the collection
     * listing through collectionListing.
     */
    fun orderCollectionsBy(selection: Int) {
        CollectionDataSource.Companion.Order.values().getOrNull(selection)?.let {
            _collectionOrderLiveData.postValue(it)
        }
    }

    /**
     * Makes a single request in viewModelScope. On a non-success result nothing is posted, so
     * observers never get a value and no retry follows. Clearing the view model first cancels the
     * request.
     */
    private fun dayVideo(): LiveData<Video> {
        val liveData = MutableLiveData<Video>()
        viewModelScope.launch {
            val videoOfTheDay = videoRepository.getDayVideo()
            if (videoOfTheDay is Result.Success) liveData.postValue(videoOfTheDay.value)
        }
        return liveData
    }

    fun getDayVideoLiveData(): LiveData<Video> {
        return dayVideoLiveData
    }

    /**
     * The app config of this channel, loaded once; the activity hands it to initADConfig.
     */
    val appConfigLiveData: LiveData<AppConfig> = MutableLiveData<AppConfig>().also { liveData ->
        viewModelScope.launch {
            // Requested once with a fixed channel key. A failed result leaves the LiveData without
            // a value.
            val appConfig = appConfigRepository.getAppConfig("xiaomi")
            if (appConfig is Result.Success) liveData.postValue(appConfig.value)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the connections opened in init; these two calls must stay paired.
        billingRepository.endDataSourceConnections()
    }
}
