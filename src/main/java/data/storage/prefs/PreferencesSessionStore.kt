/*
 * Persists login-related state in SharedPreferences and exposes it through RxJava. Writers return
 * Completables whose work runs again on every subscription, and readers return Flowables that emit
 * one value and then complete. Account numbers, usernames and keyed lists are stored as a list's
 * toString() text and parsed back by the private read helpers. Each list writer reads the current
 * list with blockingFirst, moves or adds the new entry at the end, trims the list to its cap and
 * writes it back. The session is kept as Gson JSON, and the password is encrypted with
 * PrefsCipher. Failures are delivered to onError rather than thrown.
 */
package data.storage.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.core.AppConfig
import app.preferences.PreferenceKey
import app.session.SessionStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.disposables.Disposables
import io.reactivex.FlowableEmitter
import net.galvalia.phoenix.data.storage.auth.dto.Session
import security.PrefsCipher
import java.nio.charset.StandardCharsets

class PreferencesSessionStore(sharedPreferences: SharedPreferences): SessionStorage {
  /**
   * The private read and write helpers reach this through the store argument, not through this.
   */
  private val preferences: SharedPreferences = sharedPreferences
  /**
   * maxAccounts caps both the account-number list and the username list. maxEntries caps lists
   * written through putString.
   */
  private val maxAccounts = 5
  private val maxEntries = 5

  /**
   * Nothing is read or written until the Completable is subscribed, and each subscription repeats
   * the whole update.
   */
  @SuppressLint("ApplySharedPref")
  override fun setAccountNumber(accountNumber: String): Completable {
    return object : Completable() {
      override fun subscribeActual(subscriber: CompletableObserver) {
        // Disposing the empty disposable does not stop the work, which finishes synchronously
        // inside this call.
        subscriber.onSubscribe(Disposables.empty())
        try {
          // This returns without waiting on another thread, because Flowable.create runs
          // readAccountNumbers on the subscribing thread and emits before blockingFirst returns.
          val accountNumbers = observeAccountNumbers().blockingFirst() ?: ArrayList()
          // Removing any existing copy first keeps entries unique and makes a reused number the
          // newest entry: with [a, b, c], adding a gives [b, c, a].
          accountNumbers.remove(accountNumber)

          if (accountNumbers.size < maxAccounts) {
            accountNumbers.add(accountNumber)
          } else {
            // At the cap the oldest entry, at index 0, is dropped: with [a, b, c, d, e], adding f
            // gives [b, c, d, e, f].
            accountNumbers.removeAt(0)
            accountNumbers.add(accountNumber)
          }

          // apply() updates the in-memory preferences at once and writes to disk later, so a read
          // that follows right away already sees the new list.
          preferences
              .edit()
              .putString(PreferenceKey.LAST_LOGGED_IN_ACCOUNT_NUMBER.value, accountNumbers.toString())
              .apply()
          subscriber.onComplete()
        } catch (e: Throwable) {
          subscriber.onError(e)
        }
      }
    }
  }

  /**
   * Despite its name, this appends value to the list stored under key, using the same dedupe and
   * oldest-first eviction capped by maxEntries: with "[x, y]", adding x stores "[y, x]".
   */
  @SuppressLint("ApplySharedPref")
  override fun putString(key: String, value: String): Completable {
    return object : Completable() {
      override fun subscribeActual(subscriber: CompletableObserver) {
        subscriber.onSubscribe(Disposables.empty())
        try {
          val strings = getStringList(key).blockingFirst() ?: ArrayList()
          strings.remove(value)

          if (strings.size < maxEntries) {
            strings.add(value)
          } else {
            strings.removeAt(0)
            strings.add(value)
          }

          preferences
              .edit()
              .putString(key, strings.toString())
              .apply()
          subscriber.onComplete()
        } catch (e: Throwable) {
          subscriber.onError(e)
        }
      }
    }
  }

  /**
   * Like the other readers, this emits exactly one value and then completes. It emits the list's
   * last entry, or an empty string when the list is empty.
   */
  override fun getLastAccountNumber(): Flowable<String> {
    return Flowable.create(
        { e -> readLastAccountNumber(this, e) },
        BackpressureStrategy.LATEST
    )
  }

  /**
   * Emits an empty string when no sub-domain has been saved.
   */
  override fun getSubDomain(): Flowable<String> {
    return Flowable.create(
        { e -> readSubDomain(this, e) },
        BackpressureStrategy.LATEST
    )
  }

  override fun getStringList(key: String): Flowable<ArrayList<String>> {
    return Flowable.create(
        { e -> readList(this, key, e) },
        BackpressureStrategy.LATEST
    )
  }

  override fun getLastUsername(): Flowable<String> {
    return Flowable.create(
        { e -> readLastUsername(this, e) },
        BackpressureStrategy.LATEST
    )
  }

  /**
   * Overwrites a single stored value, with no list and no cap, unlike the account-number and
   * username writers.
   */
  override fun setLastOperator(operatorUsername: String): Completable {
    return Completable.create { e -> writeOperator(this, operatorUsername, e) }
  }

  /**
   * Encryption and storage happen only when the returned Completable is subscribed.
   */
  override fun saveCredentials(context: Context, password: String, userName: String): Completable {
    return SaveCredentialsCompletable(context, password, userName, this)
  }

  /**
   * Only the first call ever stores the flag. Later calls ignore isEnabled and pass the stored
   * value to AppConfig.setRestrictedMode, so a saved true stays in force even after a call with
   * false.
   */
  override fun setZalroFenEnabled(isEnabled: Boolean): Completable {
    return object : Completable() {
      override fun subscribeActual(subscriber: CompletableObserver) {
        subscriber.onSubscribe(Disposables.empty())
        try {
          if (!preferences.contains(PreferenceKey.GALVALIA_PAY_ENABLED.value)) {
            preferences.edit().putBoolean(PreferenceKey.GALVALIA_PAY_ENABLED.value, isEnabled).apply()
            AppConfig.setRestrictedMode(isEnabled)
          } else {
            val enabled = preferences.getBoolean(PreferenceKey.GALVALIA_PAY_ENABLED.value, false)
            AppConfig.setRestrictedMode(enabled)
          }
          subscriber.onComplete()
        } catch (e: Throwable) {
          subscriber.onError(e)
        }
      }
    }
  }

  /**
   * The first subscription with no stored channel saves the default, so later reads return the
   * stored value.
   */
  override fun getChannel(): Flowable<String> {
    return Flowable.create(
        { e -> readChannel(this, e) },
        BackpressureStrategy.LATEST
    )
  }

  override fun getLastOperator(): Flowable<String> {
    return Flowable.create(
        { e -> readOperator(this, e) },
        BackpressureStrategy.LATEST
    )
  }

  /**
   * Public but not part of SessionStorage. setAccountNumber and readLastAccountNumber both read
   * the list through this.
   */
  fun observeAccountNumbers(): Flowable<ArrayList<String>> {
    return Flowable.create(
        { e -> readAccountNumbers(this, e) },
        BackpressureStrategy.LATEST
    )
  }

  override fun getUsernameList(): Flowable<ArrayList<String>> {
    return Flowable.create(
        { e -> readUsernames(this, e) },
        BackpressureStrategy.LATEST
    )
  }

  /**
   * Emits a new, empty Session when none is stored, never an absent value.
   */
  override fun getSession(): Flowable<Session> {
    return Flowable.create(
        { e -> readSession(this, e) },
        BackpressureStrategy.LATEST
    )
  }

  /**
   * Replaces the whole stored session with its JSON form, and readSession turns that JSON back
   * into a Session.
   */
  @SuppressLint("ApplySharedPref")
  override fun setSession(session: Session): Completable {
    return object : Completable() {
      override fun subscribeActual(subscriber: CompletableObserver) {
        subscriber.onSubscribe(Disposables.empty())
        try {
          preferences
              .edit()
              .putString(PreferenceKey.SESSION.value, Gson().toJson(session))
              .apply()
          subscriber.onComplete()
        } catch (e: Throwable) {
          subscriber.onError(e)
        }
      }
    }
  }

  /**
   * Writes the flag only when it is absent, so the first call fixes its value. Unlike
   * setZalroFenEnabled, this never touches AppConfig.
   */
  override fun setMagCardEnabled(isEnabled: Boolean): Completable {
    return object : Completable() {
      override fun subscribeActual(subscriber: CompletableObserver) {
        subscriber.onSubscribe(Disposables.empty())
        try {
          if (!preferences.contains(PreferenceKey.DALROLIA_ENABLED.value)) {
            preferences.edit().putBoolean(PreferenceKey.DALROLIA_ENABLED.value, isEnabled).apply()
          }
          subscriber.onComplete()
        } catch (e: Throwable) {
          subscriber.onError(e)
        }
      }
    }
  }

  /**
   * Same list rules as setAccountNumber, but adding before removing index 0 briefly holds
   * maxAccounts + 1 entries. With five names, adding f gives six, then drops the first, leaving
   * five.
   */
  @SuppressLint("ApplySharedPref")
  override fun setUsername(username: String): Completable {
    return object : Completable() {
      override fun subscribeActual(subscriber: CompletableObserver) {
        subscriber.onSubscribe(Disposables.empty())
        try {
          val allUsernames = getUsernameList().blockingFirst() ?: ArrayList()
          allUsernames.remove(username)

          if (allUsernames.size < maxAccounts) allUsernames.add(username)
          else {
            allUsernames.add(username)
            allUsernames.removeAt(0)
          }
          preferences
              .edit()
              .putString(PreferenceKey.LAST_LOGGED_IN_USERNAME.value, allUsernames.toString())
              .apply()
          subscriber.onComplete()
        } catch (e: Throwable) {
          subscriber.onError(e)
        }
      }
    }
  }

  private fun readSession(store: PreferencesSessionStore, emitter: FlowableEmitter<Session>) {
    try {
      if (store.preferences.contains(PreferenceKey.SESSION.value)) {
        val json = store.preferences
            .getString(PreferenceKey.SESSION.value, "")
        // The anonymous TypeToken subclass gives Gson the full Session type to build.
        emitter.onNext(Gson().fromJson<Session>(json, object : TypeToken<Session>() {

        }.type))
      } else
        emitter.onNext(Session())

      emitter.onComplete()
    } catch (e: Throwable) {
      emitter.onError(e)
    }
  }

  private fun readLastAccountNumber(store: PreferencesSessionStore, emitter: FlowableEmitter<String>) {
    try {
      // Runs synchronously on the current thread, because readAccountNumbers emits during
      // subscription.
      val acctNumList = store.observeAccountNumbers().blockingFirst()

      // The last entry is the most recently added one, since writers always append at the end.
      if (acctNumList != null && acctNumList.isNotEmpty()) {
        val s = acctNumList.lastOrNull()
        s?.let {
          emitter.onNext(s)
        }
      } else
        emitter.onNext("")

      emitter.onComplete()
    } catch (e: Throwable) {
      emitter.onError(e)
    }
  }

  /**
   * Turns a stored "[a, b]" into the list [a, b]. A missing key reads as "" and yields an empty
   * list.
   */
  private fun readList(store: PreferencesSessionStore, key: String, emitter: FlowableEmitter<ArrayList<String>>) {
    try {
      val spList = store.preferences.getString(key, "")
      if (spList != "") {
          // Lists are stored in their toString() form, e.g. "[a, b]"
          var trimmed = spList!!
          // Strips one character from each end only when the text starts with "[", so stored text
          // without brackets is split as it stands.
          if (trimmed.startsWith("[")) trimmed = trimmed.substring(1, trimmed.length - 1)
          // Stripping spaces undoes the ", " separator that toString() writes. dropLastWhile
          // removes the single empty piece that a stored "[]" splits into, giving an empty list.
          val servedArrayList: List<String> = listOf(*trimmed
              .replace(" ", "")
              .split(",")
              .dropLastWhile { it.isEmpty() }
              .toTypedArray())
        emitter.onNext(ArrayList(servedArrayList))
      } else
        emitter.onNext(arrayListOf())
      emitter.onComplete()
    } catch (e: Throwable) {
      emitter.onError(e)
    }
  }

  /**
   * Parses the same format as readList, but always under the account-number key.
   */
  private fun readAccountNumbers(store: PreferencesSessionStore, emitter: FlowableEmitter<ArrayList<String>>) {
    try {
      val spList = store.preferences.getString(PreferenceKey.LAST_LOGGED_IN_ACCOUNT_NUMBER.value, "")
      if (spList != "") {
          var trimmed = spList!!
          if (trimmed.startsWith("[")) trimmed = trimmed.substring(1, trimmed.length - 1)
          val servedArrayList: List<String> = listOf(*trimmed
              .replace(" ", "")
              .split(",")
              .dropLastWhile { it.isEmpty() }
              .toTypedArray())
        emitter.onNext(ArrayList(servedArrayList))
      } else
        emitter.onNext(arrayListOf())
      emitter.onComplete()
    } catch (e: Throwable) {
      emitter.onError(e)
    }
  }

  private fun readSubDomain(store: PreferencesSessionStore, emitter: FlowableEmitter<String>) {
    try {
      // Emits an empty string when nothing is stored under the key.
      emitter.onNext(store.preferences.getString(PreferenceKey.SUB_DOMAIN.value, "")!!)
      emitter.onComplete()
    } catch (e: Throwable) {
      emitter.onError(e)
    }
  }

  /**
   * The emitter is nullable here, so every call on it is made through a safe call.
   */
  private fun readLastUsername(store: PreferencesSessionStore, emitter: FlowableEmitter<String>?) {
    try {
      var s = ""

      // Runs synchronously, because readUsernames emits during subscription.
      val allUsernames = store.getUsernameList().blockingFirst()

      if (allUsernames != null && allUsernames.isNotEmpty())
        // Emits the last stored username, or an empty string when there is none.
        s = allUsernames.lastOrNull().toString()

      emitter?.onNext(s)
      emitter?.onComplete()
    } catch (e: Throwable) {
      emitter?.onError(e)
    }
  }

  /**
   * Parses the same format as readList, under the username key that setUsername writes.
   */
  private fun readUsernames(store: PreferencesSessionStore, emitter: FlowableEmitter<ArrayList<String>>) {
    try {
      val spList = store.preferences.getString(PreferenceKey.LAST_LOGGED_IN_USERNAME.value, "")

      if (spList != "") {
          var trimmed = spList!!
          if (trimmed.startsWith("[")) trimmed = trimmed.substring(1, trimmed.length - 1)
          val servedArrayList: List<String> = listOf(*trimmed
              .replace(" ", "")
              .split(",")
              .dropLastWhile { it.isEmpty() }
              .toTypedArray())

        emitter.onNext(ArrayList(servedArrayList))
      } else
        emitter.onNext(arrayListOf())
      emitter.onComplete()
    } catch (e: Throwable) {
      emitter.onError(e)
    }
  }

  private fun readChannel(store: PreferencesSessionStore, emitter: FlowableEmitter<String>) {
    try {
      // This literal is both the value that is saved on first use and the value that is emitted.
      var s: String? = "KazAndroid"
      if (store.preferences.contains(PreferenceKey.CHANNEL.value))
        // The key is known to exist here, so the stored value is returned.
        s = store.preferences.getString(PreferenceKey.CHANNEL.value, AppConfig.getPlatformName())
      else
        store.preferences.edit().putString(PreferenceKey.CHANNEL.value, s).apply()

      emitter.onNext(s!!)
      emitter.onComplete()
    } catch (e: Throwable) {
      emitter.onError(e)
    }
  }

  private fun readOperator(store: PreferencesSessionStore, emitter: FlowableEmitter<String>) {
    try {
      // An empty string means no operator has been saved yet.
      emitter.onNext(store.preferences.getString(PreferenceKey.LAST_LOGGED_IN_OPERATOR.value, "")!!)
      emitter.onComplete()
    } catch (e: Throwable) {
      emitter.onError(e)
    }
  }

  private fun writeOperator(store: PreferencesSessionStore, operatorUsername: String, emitter: CompletableEmitter) {
    try {
      // Uses the same key that readOperator reads.
      store.preferences.edit().putString(PreferenceKey.LAST_LOGGED_IN_OPERATOR.value, operatorUsername).apply()
      emitter.onComplete()
    } catch (e: Throwable) {
      emitter.onError(e)
    }
  }

  // Stores the encrypted password bytes as an ISO-8859-1 string
  private class SaveCredentialsCompletable(private val context: Context, private val password: String, private val userName: String, private val store: PreferencesSessionStore) : Completable() {
    /**
     * Encrypts on the subscribing thread and reports the outcome to the single observer.
     */
    override fun subscribeActual(subscriber: CompletableObserver) {
      subscriber.onSubscribe(Disposables.empty())
      try {
        val bytes = PrefsCipher.encrypt(context, password, userName, "")
        this.store.preferences
            .edit()
            .putString(PreferenceKey.LAST_LOGGED_IN_ACCOUNT_PASSWORD.value, String(bytes, StandardCharsets.ISO_8859_1))
            .apply()
        subscriber.onComplete()
      } catch (e: Throwable) {
        subscriber.onError(e)
      }

    }
  }
}
