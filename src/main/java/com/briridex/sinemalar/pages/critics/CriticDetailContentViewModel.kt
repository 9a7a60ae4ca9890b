/*
 * Plain holder for the text row: title, date and HTML body.
 */
package com.briridex.sinemalar.pages.critics

class CriticDetailContentViewModel (var title: String = "", var date: String = "", var content: String = "")
