/*
 * Room access to the browse history table: a paged list, lookups and deletes by photo id, inserts,
 * and clearing all rows or only old ones.
 */
package com.dornetec.resplash.data.user

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dornetec.resplash.data.user.model.BrowsePhotosHistory
import java.util.concurrent.TimeUnit

/**
 * The browse history, newest first; entries older than 30 days count as old.
 */
@Dao
abstract class BrowsePhotoHistoryDao {
    @Query("SELECT * FROM browse_photos_history ORDER BY date DESC")
    abstract fun getAllBrowsePhotosHistory(): DataSource.Factory<Int, BrowsePhotosHistory>

    /**
     * A null photoId matches no row in SQL, so this returns an empty list and deletePhotoByID
     * deletes nothing.
     */
    @Query("SELECT * FROM browse_photos_history WHERE photo_id = :photoId")
    abstract fun getPhotosByID(photoId: String?): List<BrowsePhotosHistory>

    @Query("DELETE FROM browse_photos_history WHERE photo_id = :photoId")
    abstract fun deletePhotoByID(photoId: String?)

    /**
     * With no conflict strategy and id 0, each insert gets a new generated id, so one photo can
     * appear in several rows.
     */
    @Insert
    abstract fun insert(history: BrowsePhotosHistory)

    @Query("DELETE FROM browse_photos_history")
    abstract fun deleteAllBrowsePhotosHistory()

    @Query("DELETE FROM browse_photos_history WHERE date < :before")
    abstract fun deleteBrowsePhotosHistoryBefore(before: Long)

    /**
     * The cutoff is now minus 2,592,000,000 ms; rows whose date is null are never deleted, since
     * NULL < before is not true.
     */
    fun deleteOldBrowsePhotosHistory() =
        deleteBrowsePhotosHistoryBefore(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30))
}
