package com.briridex.sinemalar.models.ViewModels

/**
 * A section title row with no button.
 */
class TitleNoActionViewModel(var title: String)
