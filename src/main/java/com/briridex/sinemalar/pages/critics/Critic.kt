/*
 * Gson-mapped record of one critic, where the JSON key add_date fills addDate.
 */
package com.briridex.sinemalar.pages.critics

import com.google.gson.annotations.SerializedName

class Critic {
    var id = 0
    var title = ""
    var image = ""
    var ago = ""
    var content = ""
    var url = ""

    @SerializedName("add_date")
    var addDate = ""
}
