package com.briridex.sinemalar.models.ViewModels

/**
 * A title row of the seances filter header.
 */
class SeancesTitleViewModel(var title: String)
