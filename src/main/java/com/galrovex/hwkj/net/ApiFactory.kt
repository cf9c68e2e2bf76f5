package com.galrovex.hwkj.net

object ApiFactory {

    /**
     * Built once on first use; concurrent first callers share one instance.
     */
    val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpRetrofit().apiService }

}
