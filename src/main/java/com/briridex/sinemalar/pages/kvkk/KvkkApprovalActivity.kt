/*
 * Shows a scrollable consent notice with two radio choices, age and approval, and keeps both
 * answers as booleans in the shared preferences store held by DataManager. On creation it binds
 * the views, applies fonts, reads the stored flags, writes them straight back, draws the buttons
 * from them, and finally fills the texts. The two click handlers change the flags on each tap and
 * save both keys together, so there is no separate save step and closing the screen only finishes
 * it. Selection is shown by swapping button drawables, and the under-eighteen state dims and
 * disables the approval buttons.
 */
package com.briridex.sinemalar.pages.kvkk

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.briridex.sinemalar.R
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.FontManager

class KvkkApprovalActivity : AppCompatActivity() {
    /**
     * These hold the HTML strings that prepareContent assigns and fillContent renders; they stay
     * empty until prepareContent runs at the end of onCreate.
     */
    var kvkkInfo: String = ""
    var kvkkApproveTitle: String = ""
    var kvkkApproveInfo: String = ""
    var kvkkAgeInfo: String = ""

    // scroll
    lateinit var layoutScroll: LinearLayout
    /**
     * These view fields, like layoutScroll and the two radio groups, are bound in
     * initializeComponents; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var txtKvkkTitle: TextView
    lateinit var kvkkInfoTxt: TextView
    lateinit var kvkkApproveTitleTxt: TextView
    lateinit var kvkkApproveInfoTxt: TextView
    lateinit var kvkkApproveQuestionTxt: TextView

    // age
    lateinit var ageRG: RadioGroup
    lateinit var youngerAgeBtn: RadioButton
    lateinit var elderAgeBtn: RadioButton

    // approval
    lateinit var approvalRG: RadioGroup
    lateinit var approveBtn: RadioButton
    lateinit var notApproveBtn: RadioButton

    /**
     * These mirror the two stored preference keys in memory; onCreate replaces the true defaults
     * with stored values before anything reads them.
     */
    var isKvkkApproved: Boolean = true
    var isOlderThanEighteen: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kvkk_approval)
        // This must come after setContentView, because findViewById can only find views once the
        // layout is inflated.
        initializeComponents()
        setFontTypes()
        // On a first open no approval is given until the user taps it; a missing age key reads as
        // over eighteen, which leaves the approval buttons enabled.
        isKvkkApproved = DataManager.getInstance().sharedPreferencesStorage
            .getBoolean("isKvkkApproved", false)
        isOlderThanEighteen = DataManager.getInstance().sharedPreferencesStorage
            .getBoolean("isOlderThanEighteen", true)
        // The values just read are written straight back, so both keys exist after a first open; a
        // fresh install stores isKvkkApproved as false and isOlderThanEighteen as true.
        updateKvkkApproval(isKvkkApproved, isOlderThanEighteen)
        // The buttons are drawn from the flags loaded above, so this needs both the bound views
        // and the loaded flags.
        initializeButtonStatus()
        prepareContent()
    }

    /**
     * Nothing is saved here, since each tap on an age or approval button has already written both
     * keys.
     */
    fun closeOnClick(view: View) {
        finish()
    }

    /**
     * Acts only when the tapped button ends up checked. Choosing the age also decides the
     * approval: over eighteen keeps the current approval, and under eighteen forces it to false and
     * locks the approval buttons.
     */
    fun onAgeButtonClicked(view: View) {
        if (view is RadioButton) {
            val checked: Boolean = view.isChecked
            when (view.id) {
                R.id.elderAgeBtn -> if (checked) {
                    approveBtn!!.isEnabled = true
                    notApproveBtn!!.isEnabled = true
                    isOlderThanEighteen = true
                    // Approval keeps its current value here; it is not reset to true.
                    updateKvkkApproval(isKvkkApproved, true)
                    elderAgeBtn!!.setButtonDrawable(R.drawable.ic_checkbox_selected)
                    youngerAgeBtn!!.setButtonDrawable(R.drawable.ic_checkbox_empty)
                    // These approval drawables follow the kept approval value. If it was false,
                    // notApproveBtn shows selected and approveBtn shows empty.
                    notApproveBtn!!.setButtonDrawable(if (isKvkkApproved) R.drawable.ic_checkbox_empty else R.drawable.ic_checkbox_selected)
                    approveBtn!!.setButtonDrawable(if (isKvkkApproved) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_empty)
                    kvkkApproveQuestionTxt!!.alpha = 1.0f
                    notApproveBtn!!.alpha = 1.0f
                    approveBtn!!.alpha = 1.0f
                }

                R.id.youngerAgeBtn -> if (checked) {
                    approveBtn!!.isEnabled = false
                    notApproveBtn!!.isEnabled = false
                    isKvkkApproved = false
                    isOlderThanEighteen = false
                    updateKvkkApproval(false, false)
                    youngerAgeBtn!!.setButtonDrawable(R.drawable.ic_checkbox_selected)
                    elderAgeBtn!!.setButtonDrawable(R.drawable.ic_checkbox_empty)
                    notApproveBtn!!.setButtonDrawable(R.drawable.ic_checkbox_selected)
                    approveBtn!!.setButtonDrawable(R.drawable.ic_checkbox_empty)
                    // An alpha of 0.3 dims the question text and both approval buttons while they
                    // are locked; the elder branch above restores them to 1.0.
                    kvkkApproveQuestionTxt!!.alpha = 0.3f
                    notApproveBtn!!.alpha = 0.3f
                    approveBtn!!.alpha = 0.3f
                }

                else -> {}
            }
        }
    }

    /**
     * Either choice also records the age as over eighteen, which matches the only state in which
     * this class leaves these buttons enabled. Like the age handler, it acts only when the tapped
     * button ends up checked and ignores any other id.
     */
    fun onApproveButtonClicked(view: View) {
        if (view is RadioButton) {
            val checked: Boolean = view.isChecked
            when (view.id) {
                R.id.approveBtn -> if (checked) {
                    isKvkkApproved = true
                    isOlderThanEighteen = true
                    updateKvkkApproval(true, true)
                    approveBtn!!.setButtonDrawable(R.drawable.ic_checkbox_selected)
                    notApproveBtn!!.setButtonDrawable(R.drawable.ic_checkbox_empty)
                }

                R.id.notApproveBtn -> if (checked) {
                    isKvkkApproved = false
                    isOlderThanEighteen = true
                    updateKvkkApproval(false, true)
                    notApproveBtn!!.setButtonDrawable(R.drawable.ic_checkbox_selected)
                    approveBtn!!.setButtonDrawable(R.drawable.ic_checkbox_empty)
                }

                else -> {}
            }
        }
    }

    /**
     * The parameter shadows the field of the same name, so the value passed in is saved, not the
     * field. The age key is written before the approval key on every call.
     */
    private fun updateKvkkApproval(isApproved: Boolean, isOlderThanEighteen: Boolean) {
        DataManager.getInstance().sharedPreferencesStorage
            .save("isOlderThanEighteen", isOlderThanEighteen)
        DataManager.getInstance().sharedPreferencesStorage.save("isKvkkApproved", isApproved)
    }

    /**
     * The loaded flags map to one of three looks: under eighteen (younger and not-approve
     * selected, approval locked and dimmed), over eighteen and approved, or over eighteen and not
     * approved. Only drawables, enabled state and alpha are set; setChecked is not called on any
     * button.
     */
    private fun initializeButtonStatus() {
        if (!isOlderThanEighteen) {
            youngerAgeBtn!!.setButtonDrawable(R.drawable.ic_checkbox_selected)
            elderAgeBtn!!.setButtonDrawable(R.drawable.ic_checkbox_empty)
            notApproveBtn!!.setButtonDrawable(R.drawable.ic_checkbox_selected)
            approveBtn!!.setButtonDrawable(R.drawable.ic_checkbox_empty)
            approveBtn!!.setEnabled(false)
            notApproveBtn!!.setEnabled(false)
            kvkkApproveQuestionTxt!!.alpha = 0.3f
            notApproveBtn!!.alpha = 0.3f
            approveBtn!!.alpha = 0.3f
            // The early return stops the enabling code below from undoing the lock.
            return
        }

        approveBtn!!.setEnabled(true)
        notApproveBtn!!.setEnabled(true)
        kvkkApproveQuestionTxt!!.alpha = 1.0f
        notApproveBtn!!.alpha = 1.0f
        approveBtn!!.alpha = 1.0f
        // Both branches mark the elder age as selected, and only the approval drawables differ.
        // For example, isKvkkApproved false leaves approveBtn empty and notApproveBtn selected.
        if (isKvkkApproved) {
            elderAgeBtn!!.setButtonDrawable(R.drawable.ic_checkbox_selected)
            youngerAgeBtn!!.setButtonDrawable(R.drawable.ic_checkbox_empty)
            approveBtn!!.setButtonDrawable(R.drawable.ic_checkbox_selected)
            notApproveBtn!!.setButtonDrawable(R.drawable.ic_checkbox_empty)
        } else {
            elderAgeBtn!!.setButtonDrawable(R.drawable.ic_checkbox_selected)
            youngerAgeBtn!!.setButtonDrawable(R.drawable.ic_checkbox_empty)
            approveBtn!!.setButtonDrawable(R.drawable.ic_checkbox_empty)
            notApproveBtn!!.setButtonDrawable(R.drawable.ic_checkbox_selected)
        }
    }

    /**
     * Each id must exist in activity_kvkk_approval. Note that approvalRG is bound to
     * R.id.approveRG.
     */
    private fun initializeComponents() {
        layoutScroll = findViewById(R.id.layoutScroll)
        txtKvkkTitle = findViewById(R.id.txtKvkkTitle)
        kvkkInfoTxt = findViewById(R.id.kvkkInfoTxt)
        kvkkApproveTitleTxt = findViewById(R.id.kvkkApproveTitleTxt)
        kvkkApproveInfoTxt = findViewById(R.id.kvkkApproveInfoTxt)
        kvkkApproveQuestionTxt = findViewById(R.id.kvkkApproveQuestionTxt)
        ageRG = findViewById(R.id.ageRG)
        youngerAgeBtn = findViewById(R.id.youngerAgeBtn)
        elderAgeBtn = findViewById(R.id.elderAgeBtn)
        approvalRG = findViewById(R.id.approveRG)
        approveBtn = findViewById(R.id.approveBtn)
        notApproveBtn = findViewById(R.id.notApproveBtn)
    }

    /**
     * Html.fromHtml turns the <b>, <br> and &nbsp; markup in the strings into styled text. It
     * reads the four fields, so it must run after prepareContent has assigned them.
     */
    private fun fillContent() {
        kvkkInfoTxt!!.text = Html.fromHtml(kvkkInfo)
        kvkkApproveTitleTxt!!.text = Html.fromHtml(kvkkApproveTitle)
        kvkkApproveInfoTxt!!.text = Html.fromHtml(kvkkApproveInfo)
        kvkkApproveQuestionTxt!!.text = Html.fromHtml(kvkkAgeInfo)
    }

    /**
     * Assigns the four hard-coded Turkish HTML strings, then renders them through fillContent, so
     * the fields are set before they are read. Bullets are written as a • between &nbsp; pairs,
     * with <br> between items, and headings use <b>.
     */
    private fun prepareContent() {
        kvkkInfo =
            "<b>KVKK Aydınlatma Metni</b><br> Bu aydınlatma metni, 6698 sayılı Kişisel Verilerin Korunması Kanununun 10. maddesi ile Aydınlatma Yükümlülüğünün Yerine Getirilmesinde Uyulacak Usul ve Esaslar Hakkında Tebliğ kapsamında hazırlanmıştır.<br><br><b>VERİ SORUMLUSU:</b> Kişisel verileriniz yönünden veri sorumlusu, Örnek Yazılım Ltd. Şti. tüzel kişiliğidir. <br><br><b>KİŞİSEL VERİLERİNİZİN İŞLENME AMACI</b><br><br> Mobil uygulamamızı indirmeniz ve mobil uygulama ya da sitemize üye olmanız halinde, kullanıcı adınız, şifreniz, ad-soyadınız, e-posta adresiniz, üye olduğunuz tarih, son giriş yaptığınız tarih, facebook kullanıcı adınız, “hakkımda” bölümünde belirttiğiniz kişisel verileriniz, profil resminiz ve IP bilgileriniz, Device ID bilgileriniz, trafik bilgileriniz ve ve çerezler ya da veriler aracılığıyla elde edilen hareket bilgilerinizden ibaret kişisel verileriniz; <br><br>&nbsp;&nbsp;•&nbsp;&nbsp;İşlem güvenliği için kimlik doğrulamada zorunlu olması,<br>&nbsp;&nbsp;•&nbsp;&nbsp;Trafik bilgilerinin saklanması yükümlülüğümüzün yerine getirilmesi,<br>&nbsp;&nbsp;•&nbsp;&nbsp;Resmi kurumlar nezdinde gerekli kanuni yükümlülüklerin tarafımızca yerine getirilmesi,<br>&nbsp;&nbsp;•&nbsp;&nbsp;İsteğiniz/tercihiniz halinde üye profilinizde görüntülenmesi,<br>&nbsp;&nbsp;•&nbsp;&nbsp;Site yönetimi için sorunların giderilmesi ve tespiti,<br>&nbsp;&nbsp;•&nbsp;&nbsp;Kullanıcılar arasındaki etkileşimin sağlanması,<br>&nbsp;&nbsp;•&nbsp;&nbsp;Site içeriklerinin geliştirilmesi ve yönetimi,<br>&nbsp;&nbsp;•&nbsp;&nbsp;IP, Device ID ve çerezler aracılığıyla elde edilen hareket bilgilerinizden ibaret kişisel verileriniz, size özel reklam sunulması,<br>amaçlarıyla sınırlı olarak işlenmektedir.<br><br>Sitemizi üye olmadan ziyaret etmeniz halinde, IP bilginiz, Device ID bilginiz, trafik bilginiz ve çerezler aracılığıyla elde edilen hareket bilgilerinizden ibaret kişisel verileriniz, <br>&nbsp;&nbsp;•&nbsp;&nbsp;Trafik bilgilerinin saklanması yükümlülüğümüzün yerine getirilmesi <br>&nbsp;&nbsp;•&nbsp;&nbsp;Resmi kurumlar nezdinde gerekli kanuni yükümlülüklerin tarafımızca yerine getirilmesi,<br>&nbsp;&nbsp;•&nbsp;&nbsp;IP, Device ID ve cihazınıza yerleştirilen çerezler aracılığıyla elde edilen hareket bilgilerinizden ibaret kişisel verileriniz, size özel reklam sunulması <br>amaçlarıyla sınırlı olarak işlenmektedir.<br><br>*18 yaşından küçük iseniz, cihazınıza çerezler veya veriler yerleştirilmesi yöntemiyle kişisel verileriniz işlenmemektedir.<br><br><b>VERİ TOPLAMA YÖNTEMİ VE HUKUKİ SEBEBİ</b><br><br> Kişisel verileriniz, sitemizi ziyaret ettiğinizde IP veya Device ID adresinizin kaydedilmesi, üyelik formunun tarafınızca doldurulması ve çerezler yoluyla elde edilmektedir. Elde ettiğimiz kişisel verileriniz, 6698 sayılı Kişisel Verilerin Korunması Kanunu’nun 5. maddesi kapsamında; <br>&nbsp;&nbsp;•&nbsp;&nbsp;Kanunlarda açıkça öngörülme, <br>&nbsp;&nbsp;•&nbsp;&nbsp;Bir sözleşmenin kurulması veya ifasıyla doğrudan doğruya ilgili olması kaydıyla, sözleşmenin taraflarına ait kişisel verilerin işlenmesinin gerekli olması, <br>&nbsp;&nbsp;•&nbsp;&nbsp;İlgili kişinin kendisi tarafından alenileştirilmiş olması,<br>&nbsp;&nbsp;•&nbsp;&nbsp;İlgili kişinin açık rızası<br> hukuki sebeplerine dayanılarak işlenmektedir. <br><br><b>KİŞİSEL VERİLERİNİZİN AKTARILMASI:</b> <br><br>&nbsp;&nbsp;•&nbsp;&nbsp;Kullanıcı adınız, şifreniz, ad-soyadınız, e-posta adresiniz, üye olduğunuz tarih, son giriş yaptığınız tarih, facebook kullanıcı adınız, “hakkımda” bölümünde belirttiğiniz kişisel verileriniz, profil resminiz ve IP bilgileriniz, Device ID bilgileriniz ve trafik bilgilerinizden ibaret kişisel verileriniz; Hukuki uyuşmazlıklarda kullanılmak üzere hukuk müşavirlerimize ve adli veya idari makamlarca ve kolluk kuvvetlerince talep edilmesi halinde ilgili makamlara kanunlarda öngörülmesi sebebine dayanılarak aktarılmaktadır.<br><br>&nbsp;&nbsp;•&nbsp;&nbsp;IP, Device ID ve çerezler ya da veriler aracılığıyla işlenen hareket bilgileriniz, size özel kişiselleştirilmiş reklamların sunulabilmesi için, yurtiçinde veya yurtdışında bulunan ve şirketimizin anlaşmalı olduğu ve cihazınıza yönelik kişiselleştirilmiş reklamların gösterimini sağlayan programatik reklam sağlayıcılarına, bu husustaki açık rızanıza dayanılarak aktarılmaktadır. Açık rızanız, internet sitemiz veya mobil uygulamamızda yer alan Çerez ve KVKK Politikası içerisinde bulunan onay seçeneğinin değiştirilmesi suretiyle her zaman geri alınabilmektedir. 18 yaşından küçük iseniz, açık rıza vermenizin mümkün olmaması nedeniyle, kişisel verileriniz, bu maddede belirtilen kapsamda herhangi bir kişiye aktarılmamaktadır.<br><br><b>HAKLARINIZ:</b> 6698 sayılı Kişisel Verileri Koruma Kanunu’nun, “ilgili kişinin hakları” başlıklı 11. Maddesi kapsamındaki taleplerinizi, “Veri Sorumlusuna Başvuru Usul ve Esasları Hakkında Tebliğ” uyarınca  Örnek Yazılım Ltd. Şti.’nin Örnek Sokak No:1 Örnek Mahallesi adresine yazılı olarak, info@company.example adresine e-posta yoluyla, 00000000000 numaralı telefonu arayarak veya sözlü olarak iletebilirsiniz. Taleplerinize sağlıklı yanıt verilebilmesi açısından, talep içeriğinin açık, anlaşılır ve mümkünse tarih yönünden belirli olarak iletilmesi önerilmektedir.<br>"
        kvkkApproveTitle = "<b>Kişisel Verilerin Korunması</b>"
        kvkkApproveInfo =
            "Veri sorumlusu, Örnek Yazılım Ltd. Şti. tarafından, IP ve Device ID (mobil cihaz kimliği) bilgilerimin, tarafıma özel reklamların sunulabilmesi için, yurt içi ve yurtdışında bulunan reklam sağlayıcılarının erişimine erişimine açılması suretiyle yurtiçi ve yurtdışına aktarılabileceği hususunda tarafıma açık ve anlaşılır bilgilendirme yapılmıştır. Bu reklam sağlayıcılar arasında bulunan IronSource’un gizlilik sözleşmesine buradan ulaşabilirsiniz.<br><br><b>18 yaşından küçük iseniz</b>, cihazınıza çerezler veya veriler yerleştirilmesi yöntemiyle kişisel verileriniz işlenmemektedir."
        // kvkkAgeInfo holds the consent sentence shown in kvkkApproveQuestionTxt, the text that is
        // dimmed along with the approval buttons when the user is under eighteen.
        kvkkAgeInfo = "Bu Bilgilendirme dahilinde, bahsi geçen kişisel verilerimin yurtiçi ve yurtdışındaki üçüncü kişilere aktarılmasına özgür irademle rıza göstermekteyim."

        fillContent()
    }

    /**
     * Gives all nine text views and radio buttons the same medium Inter typeface. onCreate calls
     * it after initializeComponents, so every field it touches is already bound.
     */
    fun setFontTypes() {
        txtKvkkTitle!!.typeface = FontManager.getInterFont(FontManager.TypeFaceType.MEDIUM)
        kvkkInfoTxt!!.typeface = FontManager.getInterFont(FontManager.TypeFaceType.MEDIUM)
        kvkkApproveTitleTxt!!.typeface = FontManager.getInterFont(FontManager.TypeFaceType.MEDIUM)
        kvkkApproveInfoTxt!!.typeface = FontManager.getInterFont(FontManager.TypeFaceType.MEDIUM)
        kvkkApproveQuestionTxt!!.typeface = FontManager.getInterFont(FontManager.TypeFaceType.MEDIUM)
        elderAgeBtn!!.typeface = FontManager.getInterFont(FontManager.TypeFaceType.MEDIUM)
        youngerAgeBtn!!.typeface = FontManager.getInterFont(FontManager.TypeFaceType.MEDIUM)
        approveBtn!!.typeface = FontManager.getInterFont(FontManager.TypeFaceType.MEDIUM)
        notApproveBtn!!.typeface = FontManager.getInterFont(FontManager.TypeFaceType.MEDIUM)
    }
}
