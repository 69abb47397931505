// Stands in for androidx.paging:paging-runtime-ktx 2.x, which is not served: the one extension the
// app calls, as the library defines it.
package androidx.paging

import androidx.lifecycle.LiveData

/**
 * Lacks the library's optional initialLoadKey, boundaryCallback and fetchExecutor parameters.
 */
fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(config: PagedList.Config): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, config).build()
