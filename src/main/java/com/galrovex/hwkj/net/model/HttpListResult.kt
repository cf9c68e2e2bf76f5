package com.galrovex.hwkj.net.model

/**
 * One page of a list answer.
 */
class HttpListResult<T> {
    var rows: List<T> = emptyList()
}

/**
 * The page's rows for ListViewModel.requestApi; a false status fails with the server's message.
 */
fun <T> HttpBaseResult<HttpListResult<T>>.toListResult(): Result<List<T>> =
    if (status) Result.success(data?.rows ?: emptyList()) else Result.failure(Exception(message))
