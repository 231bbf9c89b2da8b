package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Bus trip list: back and sort icons, route texts and the trip list.
 */
public abstract class BusTripsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView imgSort;
    @NonNull
    public final TextView lblDestinationLocation;
    @NonNull
    public final RecyclerView lstBusTrips;
    @NonNull
    public final TextView txtDestinationLocation;
    @NonNull
    public final TextView txtTrip;

    protected BusTripsBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnBack, ImageView imgSort, TextView lblDestinationLocation, RecyclerView lstBusTrips, TextView txtDestinationLocation, TextView txtTrip) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.imgSort = imgSort;
        this.lblDestinationLocation = lblDestinationLocation;
        this.lstBusTrips = lstBusTrips;
        this.txtDestinationLocation = txtDestinationLocation;
        this.txtTrip = txtTrip;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
