/*
 * Turns swiped card track text into EncoderData and drives a card reader through the view.
 * parseTrackData stores the regex, strips and splits the text on semicolons, and hands the pieces
 * to parseTrackArray; the result is kept in encoderData for showEncoderData and later
 * deliverEncoderData. attachReader chains an attach step and a connect step as Completables, and
 * each view call is skipped while no view is attached.
 */
package trackdata

import android.text.TextUtils
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import java.util.regex.Matcher
import java.util.regex.Pattern
import login2.LoginPresenter
import login2.LoginRouter
import login2.LoginView
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.dto.EncoderData
import presenter.AbstractPresenter

class TrackDataPresenter(model: LoginRouter) : AbstractPresenter<LoginView, LoginRouter>(model), LoginPresenter {

    /**
     * Set on each parseTrackData call; a null or empty value leaves the pan empty.
     */
    private var regexPattern: String? = null

    /**
     * Null until a parse succeeds, and set to null when a two-field track fails the length check.
     */
    private var encoderData: EncoderData? = null

    // A two-field track is only accepted when it is 21 characters long; otherwise null is returned.
    private fun parseTrackArray(trackArray: Array<String>): EncoderData? {
        return when {
            isTwoFieldTrack(trackArray) -> {
                // Example: a cleaned value of 21 characters keeps its first 20 as the third
                // EncoderData argument; any other length yields null.
                val track1Data = presenter@ cleanTrackData(trackArray[1])
                val trackDataLength = track1Data.length - 1
                if (presenter@ isTrack1LengthValid(track1Data)) {
                    val track1DataClean = track1Data.substring(0, trackDataLength)
                    EncoderData("", "", track1DataClean, "")
                } else {
                    null
                }
            }
            isThreeFieldTrack(trackArray) -> {
                val track1Data = presenter@ cleanTrackData(trackArray[0])
                val track2Data = presenter@ cleanTrackData(trackArray[1])
                val trackEncodedData = presenter@ cleanTrackData(trackArray[2])
                // The pan is the first non-empty capture group of regexPattern found in track 2,
                // or empty when either is empty.
                val pan = when {
                    presenter@ isTrack2Empty(track2Data) -> ""
                    presenter@ isRegexPatternEmpty(regexPattern) -> ""
                    else -> extractFirstGroup(track2Data, regexPattern)
                }
                EncoderData(track1Data, track2Data, trackEncodedData, pan)
            }
            else -> EncoderData("", "", "", "")
        }
    }

    companion object {

        // Returns the first non-empty capture group of regex found in data, or an empty string.
        private fun extractFirstGroup(data: String, regex: String?): String {
            // A null regex gives no matcher and an empty result; an invalid one makes compile
            // throw, which the catch in parseTrackData passes to onError.
            val pattern = regex?.let { Pattern.compile(it) }
            var matcher:Matcher? = null
            if(pattern!=null){
                matcher = pattern.matcher(data)
            }

            var matchedData = ""
            if(matcher != null && matcher.find()){
                val count = matcher.groupCount()
                // Group 0, the whole match, is skipped, and with no groups the range 1..0 is
                // empty; only the first match is examined. Example: regex (\d+)=(\d+) on 123=45
                // returns 123.
                for(i in 1..count){
                    if(matcher.group(i)==null || matcher.group(i)==""){
                        continue
                    }
                    matchedData = matcher.group(i)
                    break
                }
            }

            return matchedData
        }
    }

    private fun isThreeFieldTrack(trackArray: Array<String>): Boolean {
        return trackArray.size == 3
    }

    private fun isTwoFieldTrack(trackArray: Array<String>): Boolean {
        return trackArray.size == 2
    }

    private fun onReaderError(e: Throwable) {
        presenter@ onError(e)
    }

    private fun isRegexPatternEmpty(regexPattern: String?) = TextUtils.isEmpty(regexPattern)
    private fun isTrack2Empty(track2: String?) = TextUtils.isEmpty(track2)
    private fun isTrack1LengthValid(trackData: String) = trackData.length == 21

    private fun cleanTrackData(trackData: String): String {
        // Removes every match of the regex_clean_track_data string resource; with no view the text
        // is returned unchanged.
        return when (isViewAttached()) {
            true -> {
                trackData.replace(view?.activity?.getString(R.string.regex_clean_track_data)!!.toRegex(), "")
            }
            else -> trackData
        }
    }

    override fun deliverEncoderData() {
        when (isViewAttached()) {
            // Requires parseTrackData to have set encoderData first.
            true -> view!!.showEncoderData(encoderData!!)
            else -> {
            }
        }
    }

    override fun parseTrackData(trackData: String?, regex: String?) {
        regexPattern = regex
        when (isViewAttached()) {
            true -> {
                try {
                    when {
                        // A null trackData makes the !! throw, and the catch passes the exception
                        // to onError.
                        trackData!!.contains(";") -> {
                            // Every lowercase s is removed before the split, and dropLastWhile
                            // drops trailing empty pieces, so a;b; becomes two fields and a;b;c
                            // three.
                            val fixMsrTrackData = trackData.replace("s", "")
                            val array = fixMsrTrackData.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            encoderData = presenter@ parseTrackArray(array)
                            // showCardReadSuccess runs before the !!, so a null result still
                            // reports success before the exception goes to onError.
                            view!!.showCardReadSuccess()
                            view!!.showEncoderData(encoderData!!)
                        }
                        else -> {
                            // Text without a semicolon is treated as a failed read.
                            view!!.showMessageInsteadOfCardData()
                            view!!.showCardReadError()
                        }
                    }
                } catch (e: Exception) {
                    presenter@ onError(e)
                }
            }
            false -> {
            }
        }
    }

    override fun attachReader() {
        // Completion goes to onAttachComplete and failures to onReaderError; the presenter keeps the
        // disposable.
        presenter@ addDisposable(object : Completable() {
            override fun subscribeActual(s: CompletableObserver) {
                // andThen subscribes the connect step only after this one completes, so attach
                // runs before connectReader; both steps complete even with no view attached.
                if (isViewAttached()) {
                    view!!.attach(view!!.activity)
                }
                s.onComplete()
            }
        }.andThen(createConnectCompletable())
                .subscribe({ onAttachComplete() }, { e -> onReaderError(e) }))
    }

    // Nothing to do once the sequence completes.
    private fun onAttachComplete() {

    }

    override fun readSwipe() {
        when (isViewAttached()) {
            true -> view!!.readNextSwipe()
            else -> {}
        }
    }

    override fun promptAndReadSwipe() {
        when (isViewAttached()) {
            true -> {
                view!!.showSwipePrompt()
                view!!.readNextSwipe()
            }
            else -> {}
        }
    }

    fun createConnectCompletable(): Completable {
        // connectReader runs when the Completable is subscribed, not when it is created, so the
        // view check happens at subscription time.
        return object : Completable() {
            override fun subscribeActual(s: CompletableObserver) {
                when (isViewAttached()) {
                    true -> {
                        view!!.connectReader()
                    }
                    else -> {}
                }
                s.onComplete()
            }
        }
    }
}
