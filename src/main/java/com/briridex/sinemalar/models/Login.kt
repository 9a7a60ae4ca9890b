/*
 * Mutable holder for a user's name, avatar, id, consent flag, access token, agreement URL and
 * level; open so it can be subclassed.
 */
package com.briridex.sinemalar.models

open class Login {
    var username: String = ""
    var avatar: String = ""
    var id: Int? = -1
    var consented: Boolean = false
    var accessToken: String = ""
    var agreementURL: String = ""
    var level: String = ""
}
