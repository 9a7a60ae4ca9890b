package com.briridex.sinemalar.holders.ViewHolderInterfaces

/**
 * İçerik (movie görünüm) kartlarında dışarı bilgi verebilmek için.
 */
interface ContentViewHolderClickListener {
    /**
     * @param id Content's id
     * @param type Content's type
     */
    fun contentViewClicked(id: Int, type: String)
}
