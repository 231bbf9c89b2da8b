/*
 * Shows one expandable input card per passenger in a RecyclerView and reports what the user enters
 * through RxJava processors. Each card starts expanded with its form inputs. Its add button
 * validates the form, writes the values into the bound PassengerDetails and collapses the card
 * into a read-only summary with an age-band icon. Tapping the collapsed header expands the card
 * again and emits the passenger on a click stream chosen by its last computed age band. Email and
 * mobile are entered only on the first card and kept on the adapter, so every card reads the same
 * pair.
 */
package app.galreto.passenger

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.ui.viewext.text

import io.reactivex.processors.PublishProcessor

import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.galreto.dto.PassengerDetails

class PassengerInputAdapter : RecyclerView.Adapter<PassengerInputAdapter.PassengerViewHolder>() {
    enum class AgeCategory { Adult, Child, Infant }

    /**
     * Category streams: updateIcon emits the passenger on exactly one of these three each time a
     * card is added or an added passenger is rebound.
     */
    val childSubject: PublishProcessor<PassengerDetails?> = PublishProcessor.create()
    val adultSubject: PublishProcessor<PassengerDetails?> = PublishProcessor.create()
    val infantSubject: PublishProcessor<PassengerDetails?> = PublishProcessor.create()
    /**
     * Click streams: publishPassenger emits on one of these three when a card's header is tapped,
     * chosen by the flags updateIcon set.
     */
    val childClickSubject: PublishProcessor<PassengerDetails?> = PublishProcessor.create()
    val adultClickSubject: PublishProcessor<PassengerDetails?> = PublishProcessor.create()
    val infantClickSubject: PublishProcessor<PassengerDetails?> = PublishProcessor.create()
    /**
     * Emit the raw text each time the first card is added, whether or not it changed.
     */
    val emailChangeSubject: PublishProcessor<String> = PublishProcessor.create()
    val mobileChangeSubject: PublishProcessor<String> = PublishProcessor.create()
    private val passengerSubject: PublishProcessor<PassengerDetails> = PublishProcessor.create()

    private var passengers: List<PassengerDetails>? = null
    /**
     * Shared by every holder: written by storeEmail and storeMobile, and passed into each bind.
     */
    private var mobile: String? = null
    private var email: String? = null
    override fun getItemCount(): Int = passengers?.size ?: 0

    /**
     * Position 0 alone gets the email and mobile inputs. The list must be set before binding,
     * since the lookup dereferences it without a null check.
     */
    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) = holder.bind(
        passenger = passengers!![position],
        contactDetailsInputs = position == 0,
        position = position,
        email = email,
        mobile = mobile
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PassengerViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_bus_ticketing_passenger_input, parent, false)
    )

    @SuppressLint("NotifyDataSetChanged")
    fun setPassengers(passengers: List<PassengerDetails>?) {
        // Keeps the caller's list reference, and every card is rebound against it.
        this.passengers = passengers
        notifyDataSetChanged()
    }

    inner class PassengerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rootView = itemView
        private var edtTitle: TextInputEditText = itemView.findViewById(R.id.edtTitle)
        private var edtFirstName: TextInputEditText = itemView.findViewById(R.id.edtFirstName)
        private var edtLastName: TextInputEditText = itemView.findViewById(R.id.edtLastName)
        private var edtEmail: TextInputEditText = itemView.findViewById(R.id.edtEmail)
        private var edtMobile: TextInputEditText = itemView.findViewById(R.id.edtMobileNumber)
        private var edtDate: TextInputEditText = itemView.findViewById(R.id.edtDateOfBirth)
        private var txtName: TextView = itemView.findViewById(R.id.txtName)
        private var txtEmail: TextView = itemView.findViewById(R.id.txtEmail)
        private var txtMobile: TextView = itemView.findViewById(R.id.txtMobile)
        private var txtDate: TextView = itemView.findViewById(R.id.txtDateOfBirth)
        private var lblName: TextView = itemView.findViewById(R.id.lblName)
        private var lblEmail: TextView = itemView.findViewById(R.id.lblEmail)
        private var lblMobile: TextView = itemView.findViewById(R.id.lblMobile)
        private var lblDate: TextView = itemView.findViewById(R.id.lblDateOfBirth)
        private var iconView: ImageView = itemView.findViewById(R.id.icon)
        private var btnAdd: AppCompatButton = itemView.findViewById(R.id.btnAddPassenger)
        private var titleLayout: TextInputLayout = itemView.findViewById(R.id.titleLayout)
        private var firstNameLayout: TextInputLayout = itemView.findViewById(R.id.firstNameLayout)
        private var lastNameLayout: TextInputLayout = itemView.findViewById(R.id.lastNameLayout)
        private var emailLayout: TextInputLayout = itemView.findViewById(R.id.emailLayout)
        private var mobileLayout: TextInputLayout = itemView.findViewById(R.id.mobileNumberLayout)
        private var dateLayout: TextInputLayout = itemView.findViewById(R.id.dateOfBirthLayout)
        private var hiddenView: ConstraintLayout = itemView.findViewById(R.id.hidden_view)
        private var fixedView: ConstraintLayout = itemView.findViewById(R.id.fixed_layout)
        private var inputCategoryLabel: TextView = itemView.findViewById(R.id.inputCategory)
        private var passenger: PassengerDetails? = null
        private var position = 0
        private var showContactDetails: Boolean = false
        private var isChild = false
        private var isAdult = false
        private var isInfant = false

        /**
         * Runs once per holder, so listeners and the title menu are wired once and reused across
         * rebinds, while bind swaps the data.
         */
        init {
            btnAdd.setOnClickListener { onAddClicked(it) }
            fixedView.setOnClickListener { fixedViewClicked(it) }
            setViewVisibility()
            setupTitleMenu(itemView)
            addValidationListeners()
        }

        /**
         * Copies the edited fields into the entry the adapter list holds at the bound position.
         * Email and mobile are not part of the copy because they live on the adapter.
         */
        private fun editDetails(passenger: PassengerDetails) {
            val editedPassenger = passengers!![position]
            editedPassenger.title = passenger.title
            editedPassenger.fistName = passenger.fistName
            editedPassenger.lastName = passenger.lastName
            editedPassenger.dateOfBirth = passenger.dateOfBirth
        }

        private fun storeEmail(email: String) {
            // Written on the adapter rather than the holder so that later binds of any card
            // receive the stored value.
            this@PassengerInputAdapter.email = email
            emailChangeSubject.onNext(email)
        }

        private fun storeMobile(mobile: String) {
            this@PassengerInputAdapter.mobile = mobile
            mobileChangeSubject.onNext(mobile)
        }

        private fun updateDisplays() {
            // Joins title, first and last name with single spaces, e.g. "MR", "Ann", "Lee" gives
            // "MR Ann Lee". An empty title leaves a leading space.
            val fullName = "${edtTitle.text} ${edtFirstName.text} ${edtLastName.text}"
            txtName.text = fullName
            txtDate.text = "${edtDate.text}"

            // Hide the email line when the email input has no text
            if (edtEmail.text == null) {
                txtEmail.visibility = View.GONE
            } else {
                if (showContactDetails) {
                    // Reads the adapter-level email that addPassenger stored just before this
                    // runs, so an empty entry on the first card shows the no-email text instead of
                    // a blank line.
                    if (email.isNullOrEmpty()) {
                        txtEmail.text =
                            itemView.context.getString(R.string.galreTo_no_email)
                    } else {
                        txtEmail.text = "${edtEmail.text}"
                    }
                } else {
                    txtEmail.text = "${edtEmail.text}"
                }
            }

            // Hide the mobile line when the mobile input has no text
            if (edtMobile.text == null) {
                txtMobile.visibility = View.GONE
            } else {
                txtMobile.text = "${edtMobile.text}"
            }
        }

        /**
         * Each validateEditText call passes the running result in, so one empty field keeps the
         * result false while later fields still get their own error shown.
         */
        private fun validateForm(): Boolean {
            var validResult: Boolean = validateEditText(edtFirstName, firstNameLayout, true)
            validResult = validateEditText(edtLastName, lastNameLayout, validResult)
            validResult = validateEditText(edtTitle, titleLayout, validResult)
            validResult = validateEditText(edtMobile, mobileLayout, validResult)

            // The ten-character mobile check runs only when all four required fields are filled,
            // so an empty field never gets two messages.
            if (validResult) {
                if (isInvalidMobile("${edtMobile.text}")
                    && mobileLayout.visibility == View.VISIBLE
                ) {
                    mobileLayout.error =
                        itemView.context.getString(R.string.galreTo_mobile_number_not_valid)
                    validResult = false
                }
            }

            // Email is optional: an empty value skips the format check, and a hidden email layout
            // on cards other than the first is never checked.
            if (isInvalidEmail("${edtEmail.text}")
                && emailLayout.visibility == View.VISIBLE &&
                "${edtEmail.text}" != ""
            ) {
                emailLayout.error =
                    itemView.context.getString(R.string.galreTo_email_not_valid)
                validResult = false
            }
            validResult = validateEditText(edtDate, dateLayout, validResult)
            // Format and age band are checked only when everything before passed. If both fail,
            // the category message replaces the format message because it is set second.
            if (validResult) {
                if (isInvalidDate("${edtDate.text}")) {
                    dateLayout.error =
                        itemView.context.getString(R.string.galreTo_date_not_valid)
                    validResult = false
                }
                if (!checkCategory("${edtDate.text}")) {
                    dateLayout.error =
                        itemView.context.getString(R.string.galreTo_date_category_not_valid)
                    validResult = false
                }
            }
            return validResult
        }

        private fun checkCategory(date: String): Boolean {
            var result = true
            // The format's own calendar is read after parsing, so the birth year comes from the
            // parsed text rather than from the parse result.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                dateFormat.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val currentDate = Calendar.getInstance()
            // Age is the difference of calendar years only, ignoring month and day. A birth year
            // 12 years before the current year gives 12 on any day of the year. Adult accepts 12
            // and over, Child 3 to 11, Infant 0 to 2, the bands updateIcon uses.
            val age = currentDate[Calendar.YEAR] - dateFormat.calendar[Calendar.YEAR]
            // Relies on bind having set the passenger first. Example: a birth year five years back
            // gives age 5, so Child passes and Adult and Infant fail.
            when (passenger!!.ageCategory) {
                AgeCategory.Adult -> if (age <= 11) {
                    result = false
                }

                AgeCategory.Child -> if (age < 3 || age > 11) {
                    result = false
                }

                AgeCategory.Infant -> if (age > 2) {
                    result = false
                }
            }
            return result
        }

        private fun isInvalidDate(date: String): Boolean {
            return try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Non-lenient parsing rejects out-of-range parts such as month 13 or day 32
                // instead of rolling them into the next year or month.
                dateFormat.isLenient = false
                dateFormat.parse(date)
                false
            } catch (e: ParseException) {
                true
            } catch (e: IllegalArgumentException) {
                true
            }
        }

        private fun isInvalidEmail(email: String): Boolean {
            return TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        private fun isInvalidMobile(mobileNumber: String): Boolean {
            // Counts characters only, so "0123456789" passes and any length other than ten fails,
            // including an empty string.
            return mobileNumber.length != 10
        }

        private fun validateEditText(
            editText: EditText, textInputLayout: TextInputLayout,
            previousTestOk: Boolean,
        ): Boolean {
            // Hidden layouts always pass, which is how cards without contact inputs skip the
            // mobile requirement. The message is the field's hint followed by the shared
            // empty-field text.
            if (editText.text.toString().isEmpty() && textInputLayout.visibility == View.VISIBLE) {
                textInputLayout.error = editText.hint.toString() + " " + itemView.context.getString(
                    R.string.GalreTo_error_empty_edit_text
                )
                return false
            }
            return previousTestOk
        }

        private fun onAddClicked(view: View) {
            if (validateForm()) {
                // A failed validation leaves the card expanded, with errors shown on the failing
                // layouts.
                addPassenger()
            }
        }

        private fun fixedViewClicked(view: View) {
            // Expands a collapsed card but never collapses an expanded one; the passenger is
            // published either way.
            if (hiddenView.visibility != View.VISIBLE) {
                toggleView()
            }
            publishPassenger()
        }

        private fun addValidationListeners() {
            setEditTextFocusChanges(edtFirstName, firstNameLayout)
            setEditTextFocusChanges(edtLastName, lastNameLayout)
            setEditTextFocusChanges(edtMobile, mobileLayout)
            setEditTextFocusChanges(edtEmail, emailLayout)
            // The date input gets its own watcher, which both clears the error and inserts dashes,
            // instead of the plain error-clearing one.
            setDateFormatLogic()
            setEditTextFocusChanges(edtTitle, titleLayout)
        }

        private fun setDateFormatLogic() {
            edtDate.addTextChangedListener(object : TextWatcher {
                // Length before the edit, used in afterTextChanged to tell typing from deleting.
                private var previousLength: Int = 0
                private var endsWithDash: Boolean = false
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                    previousLength = charSequence.length
                    if (charSequence.toString().isNotEmpty()) {
                        endsWithDash = charSequence[charSequence.length - 1] == '-'
                    }
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    // Reads the field through the holder's dateInput and dateInputLayout getters,
                    // which point at edtDate and dateLayout.
                    if ("${dateInput.text}".isNotEmpty()) {
                        //turnOffErrorEnabled on date input when start typing
                        dateInputLayout.isErrorEnabled = false
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    // Dashes are added only while the text grows, so backspacing over a dash does
                    // not put it back. Typing "2015" gives length 4, so "-" is appended. The
                    // append re-enters this watcher at length 5, which matches neither case, so no
                    // loop follows.
                    if (editable.length >= previousLength) {
                        if (editable.length == 4) {
                            // Year has been typed, insert dash
                            editable.append("-")
                        } else if (editable.length == 7) {
                            // At length 7, e.g. "2015-06", the seventh character is a digit, so a
                            // second dash is appended. If the user typed the dash there
                            // themselves, nothing is added.
                            if (editable[6] != '-') {
                                editable.append("-")
                            }
                        }
                    }
                }
            })
        }

        private fun setEditTextFocusChanges(editText: EditText, tInputLayout: TextInputLayout) {
            val focusChanged = ErrorClearingWatcher(editText, tInputLayout)
            editText.addTextChangedListener(focusChanged)
        }

        private inner class ErrorClearingWatcher(
            private val editText: EditText,
            private val tInputLayout: TextInputLayout,
        ) : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Disabling the error removes the message as soon as the field has text again. The
                // next failed validation sets a new error.
                if (editText.text.toString().isNotEmpty()) {
                    tInputLayout.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        }

        private fun addPassenger() {
            // Only the passenger showing the contact inputs stores email and mobile
            if (showContactDetails) {
                storeEmail(edtEmail.text())
                storeMobile(edtMobile.text())
            }
            // The inputs must be copied into the passenger first, because the next call reads its
            // date of birth and title from there.
            getInputs()
            val parsedDate = getDate(passenger!!.dateOfBirth)
            // Sets the age-band flag that publishPassenger later reads, and emits on the matching
            // category stream.
            updateIcon(parsedDate, passenger!!.title)
            updateDisplays()
            editDetails(passenger!!)
            toggleView()
        }

        private fun toggleView() {
            // passengerAdded mirrors the collapsed state, so setViewText can restore a collapsed
            // summary when the card is rebound.
            if (hiddenView.visibility == View.VISIBLE) {
                hiddenView.visibility = View.GONE
                passenger!!.passengerAdded = true
                showPassengerSummary()
            } else {
                hiddenView.visibility = View.VISIBLE
                passenger!!.passengerAdded = false
                setViewVisibility()
            }
        }

        private fun getInputs() {
            passenger!!.fistName = edtFirstName.text()
            passenger!!.lastName = edtLastName.text()
            passenger!!.dateOfBirth = edtDate.text()
            passenger!!.title = edtTitle.text()
        }

        private fun getDate(stringDate: String?): Calendar {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                dateFormat.parse(stringDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Returns the format's calendar, which holds the parsed date on success. A parse
            // failure is only printed, not rethrown.
            return dateFormat.calendar
        }

        private fun setViewText(
            it: PassengerDetails, email: String?, mobile: String?,
            showContactDetails: Boolean,
        ) {
            // Set before updateDisplays can run below, because that method reads it to choose the
            // email text.
            this.showContactDetails = showContactDetails
            edtTitle.setText(it.title)
            edtFirstName.setText(it.fistName)
            edtLastName.setText(it.lastName)
            // Checks the edit texts' own visibility, not their layouts', before writing the shared
            // contact values.
            if (edtEmail.visibility == View.VISIBLE && edtMobile.visibility == View.VISIBLE) {
                edtEmail.setText(email)
                edtMobile.setText(mobile)
            }
            edtDate.setText(it.dateOfBirth)
            // An already added passenger is redrawn as a summary with its icon, and the card is
            // collapsed if the recycled view is expanded.
            if (it.passengerAdded) {
                updateDisplays()
                val calendarDate = getDate(it.dateOfBirth)
                updateIcon(calendarDate, it.title)
                if (hiddenView.visibility == View.VISIBLE) {
                    toggleView()
                }
            }
        }

        /**
         * Hides every summary view. Called in init and whenever a card expands, so only the form
         * shows.
         */
        private fun setViewVisibility() {
            txtName.visibility = View.GONE
            txtEmail.visibility = View.GONE
            txtDate.visibility = View.GONE
            txtMobile.visibility = View.GONE
            lblName.visibility = View.GONE
            lblEmail.visibility = View.GONE
            lblDate.visibility = View.GONE
            lblMobile.visibility = View.GONE
            iconView.visibility = View.GONE
        }

        private fun setInputCategoryLabel(ageCategory: AgeCategory) {
            when (ageCategory) {
                AgeCategory.Adult -> {
                    inputCategoryLabel.text =
                        itemView.context.getString(R.string.galreTo_adult)
                }

                AgeCategory.Child -> {
                    inputCategoryLabel.text =
                        itemView.context.getString(R.string.galreTo_child)
                }

                else -> {
                    inputCategoryLabel.text =
                        itemView.context.getString(R.string.galreTo_infant)
                }
            }
        }

        private fun setupTitleMenu(itemView: View) {
            // The menu is anchored on the title layout and offers three fixed titles, whose text
            // goes straight into the title input.
            val popupMenu = PopupMenu(itemView.context, titleLayout)
            popupMenu.menu.add("MR")
            popupMenu.menu.add("MRS")
            popupMenu.menu.add("MISS")
            popupMenu.setOnMenuItemClickListener { menuItem -> onTitleSelected(menuItem) }
            edtTitle.setOnClickListener { view -> showTitleMenu(popupMenu, view) }
        }

        @SuppressLint("RestrictedApi")
        private fun onTitleSelected(menuItem: MenuItem): Boolean {
            edtTitle.setText(menuItem.toString())
            // Returning false reports the item click as not handled. The title has already been
            // set by then.
            return false
        }


        private fun showTitleMenu(popupMenu: PopupMenu, view: View) {
            popupMenu.show()
        }

        private fun publishPassenger() {
            // Child is checked before Adult, and any card with neither flag set goes to the infant
            // stream.
            if (isChild) {
                childClickSubject.onNext(passenger)
            } else if (isAdult) {
                adultClickSubject.onNext(passenger)
            } else {
                infantClickSubject.onNext(passenger)
            }
        }

        private fun showPassengerSummary() {
            txtName.visibility = View.VISIBLE
            txtDate.visibility = View.VISIBLE
            lblName.visibility = View.VISIBLE
            lblDate.visibility = View.VISIBLE
            // Email and mobile lines appear only on the card that collects contact details.
            if (showContactDetails) {
                lblMobile.visibility = View.VISIBLE
                txtMobile.visibility = View.VISIBLE
                lblEmail.visibility = View.VISIBLE
                txtEmail.visibility = View.VISIBLE
            }
            iconView.visibility = View.VISIBLE
        }

        private fun updateIcon(passengerAge: Calendar, title: String) {
            val currentDate = Calendar.getInstance()
            // Uses the same whole-year difference as checkCategory: over 11 is adult, 3 to 11
            // child, and 2 or under infant. For adult and child, the title "MR" picks the male
            // icon and any other title picks the female one.
            val age = currentDate[Calendar.YEAR] - passengerAge[Calendar.YEAR]
            if (age > 11) {
                if (title == "MR") iconView.setImageResource(R.drawable.adult_icon) else iconView.setImageResource(
                    R.drawable.adult_female_icon
                )
                adultSubject.onNext(passenger)
                isAdult = true
            } else if (age > 2) {
                if (title == "MR") iconView.setImageResource(R.drawable.child_icon) else iconView.setImageResource(
                    R.drawable.child_female_icon
                )
                childSubject.onNext(passenger)
                isChild = true
            } else {
                iconView.setImageResource(R.drawable.baby_icon)
                infantSubject.onNext(passenger)
                isInfant = true
            }
        }

        fun bind(
            passenger: PassengerDetails,
            contactDetailsInputs: Boolean,
            position: Int,
            email: String?,
            mobile: String?,
        ) {
            // The three flags are reset before setViewText, because for an added passenger it
            // calls updateIcon, which sets one of them again.
            setInputCategoryLabel(passenger.ageCategory)
            this.passenger = passenger
            this.position = position
            isChild = false
            isAdult = false
            isInfant = false
            setViewText(passenger, email, mobile, contactDetailsInputs)
            // Contact layouts are shown or hidden after setViewText has run, and this visibility
            // decides whether validation checks email and mobile.
            this.showContactDetails = contactDetailsInputs
            if (contactDetailsInputs) {
                mobileLayout.visibility = View.VISIBLE
                emailLayout.visibility = View.VISIBLE
            } else {
                mobileLayout.visibility = View.GONE
                emailLayout.visibility = View.GONE
            }
        }

        /**
         * Lets the date watcher reach the date input and its layout through holder properties.
         */
        val dateInput: TextInputEditText
            get() = edtDate

        val dateInputLayout: TextInputLayout
            get() = dateLayout
    }
}
