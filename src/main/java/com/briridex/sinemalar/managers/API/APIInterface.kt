/*
 * Callback contract: one method receives a request's data, the other its error and code, both
 * tagged with requestIdentifier.
 */
package com.briridex.sinemalar.managers.API

interface APIInterface {

    fun handleAPIRequest(data: Any, requestIdentifier: String)
    fun apiRequestFailed(error: Throwable, requestIdentifier: String, errorCode: Int)

}
