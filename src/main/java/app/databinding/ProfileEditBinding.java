/*
 * Binds the profile edit screen: a NestedScrollView root holding a LinearLayout into which twelve
 * copies of one edit-text layout are included, plus headings and an update button found by id.
 * When a ProfileResponse is set, executeBindings reads its profileDetails, hands each child
 * binding its matching ProfileItem, and then runs every child's pending bindings. Invalidation and
 * pending checks reach all twelve children. Dirty bit 0x1000, set by setProfile, and bit 0x2000,
 * set by invalidateAll, decide whether the profile is reread.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galvalia.phoenix.R;
import net.galvalia.phoenix.ui.main.profile.model.Profile;
import net.galvalia.phoenix.ui.main.profile.model.ProfileItem;
import net.galvalia.phoenix.ui.main.profile.model.ProfileResponse;

public class ProfileEditBinding extends ProfileBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// There are 19 slots: slot 0 is the scroll view, slot 1 the content layout, slots 2 to 13
		// the included field bindings, and slots 14 to 18 the id-mapped views.
		sIncludes = new ViewDataBinding.IncludedLayouts(19);
		// The view in slot 1 contains twelve included view_edit_text layouts, whose bindings fill
		// slots 2 to 13 in the listed order. mapBindings creates a child binding for each of them.
		sIncludes.setIncludes(1
			, new String[] {"view_edit_text", "view_edit_text", "view_edit_text", "view_edit_text", "view_edit_text", "view_edit_text", "view_edit_text", "view_edit_text", "view_edit_text", "view_edit_text", "view_edit_text", "view_edit_text"}
			, new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}
			, new int[] {R.layout.view_edit_text, R.layout.view_edit_text, R.layout.view_edit_text, R.layout.view_edit_text, R.layout.view_edit_text, R.layout.view_edit_text, R.layout.view_edit_text, R.layout.view_edit_text, R.layout.view_edit_text, R.layout.view_edit_text, R.layout.view_edit_text, R.layout.view_edit_text});
		// Views without binding expressions are found by id and placed in slots 14 to 18.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lblHeading, 14);
		sViewsWithIds.put(R.id.lblContactDetailsHeading, 15);
		sViewsWithIds.put(R.id.lblAddressDetailsHeading, 16);
		sViewsWithIds.put(R.id.lblUseMap, 17);
		sViewsWithIds.put(R.id.btnUpdate, 18);
	}
	// views
	@NonNull
	private final NestedScrollView scrollView;
	@NonNull
	private final LinearLayout contentLayout;

	public ProfileEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 19 must cover the highest slot used, which is slot 18.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}
	private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Twelve local field slots are reserved in the parent. The child bindings are cast from
		// their include slots, so slot 2 becomes shopNameField and slot 13 becomes
		// postalCodeField, following the include order.
		super(bindingComponent, root, 12
			, (AppCompatButton) bindings[18]
			, (AppCompatTextView) bindings[16]
			, (AppCompatTextView) bindings[15]
			, (AppCompatTextView) bindings[14]
			, (AppCompatTextView) bindings[17]
			, (ProfileFieldBindingBase) bindings[8]
			, (ProfileFieldBindingBase) bindings[6]
			, (ProfileFieldBindingBase) bindings[10]
			, (ProfileFieldBindingBase) bindings[12]
			, (ProfileFieldBindingBase) bindings[5]
			, (ProfileFieldBindingBase) bindings[3]
			, (ProfileFieldBindingBase) bindings[4]
			, (ProfileFieldBindingBase) bindings[13]
			, (ProfileFieldBindingBase) bindings[11]
			, (ProfileFieldBindingBase) bindings[2]
			, (ProfileFieldBindingBase) bindings[7]
			, (ProfileFieldBindingBase) bindings[9]
			);
		this.scrollView = (NestedScrollView) bindings[0];
		this.scrollView.setTag(null);
		// Slot 1 is the LinearLayout that holds the included field layouts, and its tag is cleared
		// like the root's.
		this.contentLayout = (LinearLayout) bindings[1];
		this.contentLayout.setTag(null);
		// Registering each child as contained sends the child's rebind requests through this
		// binding, so they are carried out inside this binding's executeBindings.
		setContainedBinding(this.addressTwoField);
		setContainedBinding(this.cellNumberField);
		setContainedBinding(this.cityField);
		setContainedBinding(this.countryField);
		setContainedBinding(this.emailAddressField);
		setContainedBinding(this.firstNameField);
		setContainedBinding(this.lastNameField);
		setContainedBinding(this.postalCodeField);
		setContainedBinding(this.stateField);
		setContainedBinding(this.shopNameField);
		setContainedBinding(this.addressOneField);
		setContainedBinding(this.suburbField);
		setRootTag(root);
		// The constructor's invalidateAll sets bit 0x2000, so the first pass reads whatever
		// profile is set by then, or null, and passes the resulting items to every child.
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigning instead of ORing drops a pending 0x1000. This does no harm, because
				// 0x2000 alone also passes the 0x3000 check in executeBindings.
				mDirtyFlags = 0x2000L;
		}
		// Each child is invalidated too, so its own views are rebound and not just the item handed
		// to it.
		this.shopNameField.invalidateAll();
		this.firstNameField.invalidateAll();
		this.lastNameField.invalidateAll();
		this.emailAddressField.invalidateAll();
		this.cellNumberField.invalidateAll();
		this.addressOneField.invalidateAll();
		this.addressTwoField.invalidateAll();
		this.suburbField.invalidateAll();
		this.cityField.invalidateAll();
		this.stateField.invalidateAll();
		this.countryField.invalidateAll();
		this.postalCodeField.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The children are checked after this binding's own flag, in include order, and the first
		// one with pending work ends the scan with true.
		if (shopNameField.hasPendingBindings()) {
			return true;
		}
		if (firstNameField.hasPendingBindings()) {
			return true;
		}
		if (lastNameField.hasPendingBindings()) {
			return true;
		}
		if (emailAddressField.hasPendingBindings()) {
			return true;
		}
		if (cellNumberField.hasPendingBindings()) {
			return true;
		}
		if (addressOneField.hasPendingBindings()) {
			return true;
		}
		if (addressTwoField.hasPendingBindings()) {
			return true;
		}
		if (suburbField.hasPendingBindings()) {
			return true;
		}
		if (cityField.hasPendingBindings()) {
			return true;
		}
		if (stateField.hasPendingBindings()) {
			return true;
		}
		if (countryField.hasPendingBindings()) {
			return true;
		}
		if (postalCodeField.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setProfile(@Nullable ProfileResponse Profile) {
		this.profile = Profile;
		synchronized(this) {
			// ORing keeps a pending full invalidate: for example, 0x2000 becomes 0x3000, and both
			// bits are honoured in executeBindings.
			mDirtyFlags |= 0x1000L;
		}
		// Registered property callbacks are notified with id 2 before the rebind is scheduled.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared under the lock. A change made while the rest of the
		// pass runs sets fresh bits and schedules another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ProfileItem profileDetailsCellNumber = null;
		// The profile is read once into a local, so the whole pass works from one value.
		ProfileResponse profile = this.profile;
		ProfileItem profileDetailsEmailAddress = null;
		Profile profileDetails = null;
		ProfileItem profileDetailsLastName = null;
		ProfileItem profileDetailsFirstName = null;
		ProfileItem profileDetailsState = null;
		ProfileItem profileDetailsSuburb = null;
		ProfileItem profileDetailsCountry = null;
		ProfileItem profileDetailsCity = null;
		ProfileItem profileDetailsAddressTwo = null;
		ProfileItem profileDetailsAddressOne = null;
		ProfileItem profileDetailsPostalCode = null;
		ProfileItem profileDetailsShopName = null;

		// The mask 0x3000 covers both 0x1000 and 0x2000. For example, flags 0x1000 give 0x1000 &
		// 0x3000 = 0x1000, which is non-zero, so the items are reread.
		if ((dirtyFlags & 0x3000L) != 0) {

				// A null profile or null profileDetails leaves every item null, and those nulls
				// are still passed to the children below.
				if (profile != null) {
					// read profile.profileDetails
					profileDetails = profile.getProfileDetails();
				}

				if (profileDetails != null) {
					// read profile.profileDetails.cellNumber
					profileDetailsCellNumber = profileDetails.getCellNumber();
					// read profile.profileDetails.addressOne
					profileDetailsAddressOne = profileDetails.getAddressOne();
					// read profile.profileDetails.country
					profileDetailsCountry = profileDetails.getCountry();
					// read profile.profileDetails.emailAddress
					profileDetailsEmailAddress = profileDetails.getEmailAddress();
					// read profile.profileDetails.shopName
					profileDetailsShopName = profileDetails.getShopName();
					// read profile.profileDetails.lastName
					profileDetailsLastName = profileDetails.getLastName();
					// read profile.profileDetails.firstName
					profileDetailsFirstName = profileDetails.getFirstName();
					// read profile.profileDetails.state
					profileDetailsState = profileDetails.getState();
					// read profile.profileDetails.addressTwo
					profileDetailsAddressTwo = profileDetails.getAddressTwo();
					// read profile.profileDetails.suburb
					profileDetailsSuburb = profileDetails.getSuburb();
					// read profile.profileDetails.city
					profileDetailsCity = profileDetails.getCity();
					// read profile.profileDetails.postalCode
					profileDetailsPostalCode = profileDetails.getPostalCode();
				}
			}
		// This is the same mask as above, so the children receive new items only when the profile
		// was set or everything was invalidated.
		if ((dirtyFlags & 0x3000L) != 0) {

			this.addressTwoField.setProfile(profileDetailsAddressTwo);
			this.cellNumberField.setProfile(profileDetailsCellNumber);
			this.cityField.setProfile(profileDetailsCity);
			this.countryField.setProfile(profileDetailsCountry);
			this.emailAddressField.setProfile(profileDetailsEmailAddress);
			this.firstNameField.setProfile(profileDetailsFirstName);
			this.lastNameField.setProfile(profileDetailsLastName);
			this.postalCodeField.setProfile(profileDetailsPostalCode);
			this.stateField.setProfile(profileDetailsState);
			this.shopNameField.setProfile(profileDetailsShopName);
			this.addressOneField.setProfile(profileDetailsAddressOne);
			this.suburbField.setProfile(profileDetailsSuburb);
		}
		// Child bindings run their pending work last, in include order, whether or not this
		// binding's flags were set, so a child's own invalidation is still applied here.
		ViewDataBinding.executeBindingsOn(this.shopNameField);
		ViewDataBinding.executeBindingsOn(this.firstNameField);
		ViewDataBinding.executeBindingsOn(this.lastNameField);
		ViewDataBinding.executeBindingsOn(this.emailAddressField);
		ViewDataBinding.executeBindingsOn(this.cellNumberField);
		ViewDataBinding.executeBindingsOn(this.addressOneField);
		ViewDataBinding.executeBindingsOn(this.addressTwoField);
		ViewDataBinding.executeBindingsOn(this.suburbField);
		ViewDataBinding.executeBindingsOn(this.cityField);
		ViewDataBinding.executeBindingsOn(this.stateField);
		ViewDataBinding.executeBindingsOn(this.countryField);
		ViewDataBinding.executeBindingsOn(this.postalCodeField);
	}
}
