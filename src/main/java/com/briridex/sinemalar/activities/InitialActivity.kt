/*
 * Hosts the app's main screen: a five-tab pager that cannot be swiped and is driven by the bottom
 * navigation bar, plus a search bar shown only on the home tab. onCreate hands this activity to
 * the shared UserManager and APIManager singletons and forwards a notification launch to a detail
 * screen, reporting the click. It then requests the city list. Answers come back through
 * handleAPIRequest, keyed by request id: "getCities" refills DataManager.cities and "registerUser"
 * sets a stored flag. onResume repeats the device registration until that flag is true, and
 * onStart asks once for the notification permission on newer Android versions.
 */
package com.briridex.sinemalar.activities

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ActivityInitialBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.UserLocationManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.City
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.pages.search.SearchActivity
import com.briridex.sinemalar.pages.theaters.TheatreFragment
import com.briridex.sinemalar.utils.HelperUtil
import com.briridex.sinemalar.utils.ServiceType
import com.briridex.sinemalar.utils.ui.pager.MainPagerAdapter

open class InitialActivity : BaseActivity(), APIInterface {
	lateinit var binding: ActivityInitialBinding
	private var adapter: MainPagerAdapter? = null
	private lateinit var fusedLocationClient: FusedLocationProviderClient
	private lateinit var notificationManager: NotificationManager
	/**
	 * Index of the last tab chosen in the bottom bar, from 0 (home) to 4 (profile).
	 */
	private var selection = 0
	private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean -> }
	/**
	 * Set before the first launch so that later onStart calls, such as on returning from another
	 * screen, don't show the permission prompt again.
	 */
	private var notificationPermissionRequested = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityInitialBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// The singletons keep a reference to this activity, and each run of onCreate replaces it.
		UserManager.instance.isSessionActive = true
		UserManager.instance.activity = this
		APIManager.instance.context = this
		fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
		notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

		// UserLocationManager'ı başlat
		UserLocationManager.instance.initialize(this)
		adapter = MainPagerAdapter(supportFragmentManager, 1)
		adapter!!.setContext(this)
		// Keeps up to three pages on each side of the current one alive. From tab 0, pages 1 to 3
		// stay built but page 4 does not.
		binding.viewPager.offscreenPageLimit = 3
		binding.viewPager.setPagingEnabled(false)
		binding.viewPager.adapter = adapter

		binding.tvSearch.setOnClickListener {
			startActivity(Intent(this, SearchActivity::class.java))
			overridePendingTransition(R.anim.fade_in_left, R.anim.fade_out)
		}

		// An "id" extra, where -1 means absent, opens the matching detail screen on top of this
		// one. A "type" other than "movie" or "artist" opens nothing, and this activity still
		// loads.
		if (intent.getIntExtra("id", -1) != -1) {
			val type = intent.getStringExtra("type")
			if (type == "movie") {
				val intent = Intent(this, MovieDetailActivity::class.java)
				intent.putExtra("id", this.intent.getIntExtra("id", -1))
				intent.putExtra("isNotification", true)
				startActivity(intent)
			} else if (type == "artist") {
				val intent = Intent(this, ArtistDetailActivity::class.java)
				intent.putExtra("id", this.intent.getIntExtra("id", -1))
				intent.putExtra("isNotification", true)
				startActivity(intent)
			}
		}

		// The event label embeds the notification id, so an id of "42" gives
		// "sinemalar_android:mainPage:42:click".
		if (intent.getBooleanExtra("isNotification", false)) {
			val notificationId = intent.getStringExtra("notificationId")
			APIManager.instance.sendRequest(this, APIManager.instance.nstatEndpoint.sendNotificationClickEvent("notification",
					"m", "sinemalar_android:mainPage:$notificationId:click",), "sendNotificationImpressionEvent")
		}

		// Tabs are matched by their visible title text, not by menu id, so these strings must
		// equal the menu item titles. Returning false tells the bottom bar not to mark the item
		// itself, which is why isChecked is set by hand first. Only the home tab shows the search
		// bar; the theater branch changes the hint text but hides the bar.
		binding.bottomNavigationView.setOnItemSelectedListener { item ->
			item.isChecked = true
			val title = item.title
			if (title == resources.getString(R.string.txt_menu_home)) {
				selection = 0
				binding.viewPager.setCurrentItem(0, false)
				binding.tvSearch.text = resources.getString(R.string.txt_search_hint_normal)
				binding.tvSearch.visibility = View.VISIBLE
			} else if (title == resources.getString(R.string.txt_menu_location)) {
				selection = 1
				binding.viewPager.setCurrentItem(1, false)
				binding.tvSearch.text = resources.getString(R.string.txt_search_hint_theater)
				binding.tvSearch.visibility = View.GONE
			} else if (title == resources.getString(R.string.txt_menu_title_platforms)) {
				selection = 2
				binding.viewPager.setCurrentItem(2, false)
				binding.tvSearch.visibility = View.GONE

			} else if (title == resources.getString(R.string.txt_menu_feed)) {
				selection = 3
				binding.viewPager.setCurrentItem(3, false)
				binding.tvSearch.visibility = View.GONE
			} else if (title == resources.getString(R.string.txt_menu_profile)) {
				selection = 4
				binding.viewPager.setCurrentItem(4, false)
				binding.tvSearch.visibility = View.GONE
			}
			false
		}
		// Cities are fetched on every creation, and the answer lands in handleAPIRequest under
		// "getCities".
		APIManager.instance.sendRequest(this, APIManager.instance.mainEndpoint.getCities(), "getCities")
		isLoginRequired()
	}

	override fun onStart() {
		super.onStart()
		// Notification permission is requested at runtime from API 33 on, hence the check for
		// versions above 32.
		if (Build.VERSION.SDK_INT > 32 && !notificationPermissionRequested) {
			notificationPermissionRequested = true
			notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray,) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// After a permission answer on devices with Google services, the theater page's onResume
		// is called directly, so its resume logic runs again without the activity itself being
		// resumed.
		if (HelperUtil.getServiceType(applicationContext) == ServiceType.GOOGLE_SERVICES) {
			(adapter!!.theatreFragment as? TheatreFragment)?.onResume()
		}
	}

	override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {

	}

	fun switchToHomeFragment() {
		// Selects the bottom bar item with id action_search, which runs the selection listener set
		// in onCreate as if that item had been tapped.
		binding.bottomNavigationView.setSelectedItemId(R.id.action_search)

	}

	/**
	 * Registers this device with the backend using the Android ID, the messaging token and the
	 * user id. If the held token is empty, it first fetches one from Firebase Messaging, saves it
	 * under "token" and in UserManager, and registers inside the callback. A failed fetch skips
	 * registration until the next onResume, and exceptions thrown while setting up the request are
	 * swallowed.
	 */
	private fun registerUserForGMS() {
		try {
			var deviceToken = UserManager.instance.deviceToken
			if (deviceToken == "") {
				FirebaseMessaging.getInstance().token.addOnCompleteListener(
					OnCompleteListener { task ->
						if (!task.isSuccessful) {
							return@OnCompleteListener
						}
						val result = task.result
						DataManager.instance.sharedPreferencesStorage.save("token", result)
						deviceToken = result!!
						UserManager.instance.deviceToken = deviceToken
						APIManager.instance.sendRequest(
							this, APIManager.instance.mainEndpoint.register(
								Settings.Secure.getString(contentResolver,Settings.Secure.ANDROID_ID),
								deviceToken, "android", "-1", UserManager.instance.userId,
							), "registerUser",
						)
					},
				)
			} else {
				APIManager.instance.sendRequest(
					this, APIManager.instance.mainEndpoint.register(
						Settings.Secure.getString(contentResolver,
							Settings.Secure.ANDROID_ID), deviceToken, "android", "-1", UserManager.instance.userId
					), "registerUser",
				)
			}
		}
		catch (e: Exception) {

		}
	}

	override fun handleAPIRequest(data: Any, requestId: String) {
		if (requestId == "registerUser") {
			// This stored flag stops onResume from calling registerUserForGMS again.
			DataManager.instance.sharedPreferencesStorage.save("user.registered", true)
		} else if (requestId == "getCities") {
			// `DataManager.cities` is filled anew from each answer. A city whose name equals the saved
			// "userCityName" becomes the current city; if several match, the last one wins.
			val cities: List<City> = data as List<City>
			val savedCityName = DataManager.instance.sharedPreferencesStorage.getString("userCityName", "")
			DataManager.cities.clear()
			for (city in cities) {
				DataManager.cities.add(city)
				if (city.name == savedCityName) {
					DataManager.updateCity(city)
				}
			}
		}
	}

	/**
	 * Opens the sign-in tab when the launching intent asks for a login. onCreate calls this last,
	 * so the pager and the tab listener are already set up.
	 */
	fun isLoginRequired() {
		if(intent.getBooleanExtra("isLoginRequired", false)){
			binding.bottomNavigationView.setSelectedItemId(R.id.action_sign_in)
		}
	}

	override fun onResume() {
		super.onResume()
		if (UserManager.instance.firstOpen) {
			UserManager.instance.firstOpen = false
		}
		// Registration is retried on each resume until a "registerUser" answer has set the flag.
		if (!DataManager.instance.sharedPreferencesStorage.getBoolean("user.registered", false)) {
			registerUserForGMS()
		}
	}
}
