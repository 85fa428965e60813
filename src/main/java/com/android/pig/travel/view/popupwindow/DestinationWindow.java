/*
 * Provides a three-level destination picker (continent, destination, sub-destination) in a
 * drop-down window. toggle either closes the window or loads the continent list, first from
 * SettingCache and otherwise from DestinationListPresenter. On a successful load the callback
 * stores the list, wires the columns and shows the window below the anchor. Column clicks cascade:
 * each one fills the next column from the chosen entry. A final choice in the third column closes
 * the window and reports a Destination to the SelectListener.
 */
package com.android.pig.travel.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.pig.travel.request.DestinationListPresenter;
import com.android.pig.travel.auth.callback.AllDestinationsView;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.view.ChooseDestinationView;
import com.obririx.api.business.protobuf.AllContinentsDestinations;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ContinentDestinations;
import com.obririx.api.business.protobuf.Destination;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class DestinationWindow extends BaseDropDownWindow {

    /**
     * Lets the caller follow the network load that toggle starts when the cache is empty, for
     * example to show progress or an error message.
     */
    public interface StateListener {
        void onRequestStart();

        void onRequestError(String msg);

        void onRequestSuccess();
    }

    public interface SelectListener {
        void onDestinationSelected(Destination destination);
    }

    /**
     * The requester and callback field initializers run before this body, so both exist when the
     * callback is registered at the end.
     */
    public DestinationWindow(Context context, View anchorView) {
        super(context);

        this.anchorView = anchorView;

        destinationView = new ChooseDestinationView(context);
        destinationView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return false;
            }
        });
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(destinationView);

        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setFocusable(true);

        requester.addListener(callback);
    }

    /**
     * Guards the cache path in toggle so columns built from the cache are wired only once. The
     * network callback calls initViews without checking this flag.
     */
    private boolean isInitialized = false;

    /**
     * Requires continents to be non-null and non-empty, because the defaults at the end read index
     * 0. It opens with the first continent selected and its destinations in the second column; the
     * third column stays unfilled until a second-column click.
     */
    private void initViews() {
        destinationView.getFirstColumn().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                destinationView.selectFirstColumn(i);
                // Remembers the chosen continent's destinations so that second-column positions
                // can be resolved later.
                destinations = continents.get(i).destinationList;
                destinationView.setSecondColumnData(toNameList(destinations));
            }
        });
        destinationView.getSecondColumn().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                destinationView.selectSecondColumn(i);
                // Besides filling the third column, this stores the children and the parent
                // destination that third-column clicks resolve against.
                subDestinations = destinations.get(i).children;
                List<String> names = toNameList(subDestinations);
                // The extra leading entry shifts every child down one position; the third-column
                // handler undoes this with i - 1.
                names.add(0, "全部");
                destinationView.setThirdColumnData(names);
                selectedDestination = destinations.get(i);
            }
        });
        destinationView.getThirdColumn().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                destinationView.selectThirdColumn(i);
                // The window closes before the listener is called, and it closes even when no
                // listener is set.
                dismiss();
                if (selectListener != null) {
                    // Position 0 is the "all" entry, standing for the selected second-column destination.
                    Destination selected;
                    if (i == 0) {
                        selected = selectedDestination;
                    } else {
                        // For example, with children [A, B] the column reads [全部, A, B], so a
                        // click at 2 returns subDestinations.get(1), which is B.
                        selected = subDestinations.get(i - 1);
                    }
                    selectListener.onDestinationSelected(selected);
                }
            }
        });

        // First-column labels come from StringUtils.continentName applied to each continent value,
        // in list order.
        List<String> firstNameList = new ArrayList<>();
        for (int idx = 0; idx < continents.size(); ++idx) {
            firstNameList.add(StringUtils.continentName(continents.get(idx).continent));
        }

        destinationView.setFirstColumnData(firstNameList);
        destinationView.selectFirstColumn(0);
        destinations = continents.get(0).destinationList;
        destinationView.setSecondColumnData(toNameList(destinations));

        isInitialized = true;
    }

    /**
     * Maps each destination to its nameCn, keeping the order, so list positions match column
     * positions.
     */
    private static List<String> toNameList(List<Destination> destinations) {
        List<String> nameList = new ArrayList<>();
        for (Destination destination : destinations) {
            nameList.add(destination.nameCn);
        }
        return nameList;
    }

    private ChooseDestinationView destinationView;

    private View anchorView;

    /**
     * Selection state for the cascade: continents is the first column's source, destinations the
     * second, subDestinations the third, and selectedDestination the parent that the leading
     * third-column entry stands for.
     */
    private List<ContinentDestinations> continents;
    private List<Destination> destinations;
    private Destination selectedDestination;
    private List<Destination> subDestinations;

    private SelectListener selectListener;

    public final void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private StateListener stateListener;

    public final void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    private DestinationListPresenter requester = new DestinationListPresenter();
    /**
     * Relays each request phase to the StateListener, if one is set. On success it also stores the
     * response, builds the columns and shows the window.
     */
    private AllDestinationsView callback = new AllDestinationsView() {
        @Override
        public void onDestinationsLoaded(AllContinentsDestinations response) {
            if (stateListener != null) {
                stateListener.onRequestSuccess();
            }

            continents = response.continentDestList;
            initViews();
            showAsDropDown(anchorView);
        }

        @Override
        public void onRequestStart(Cmd cmd, Message message) {
            if (stateListener != null) {
                stateListener.onRequestStart();
            }
        }

        @Override
        public void onError(int code, String msg) {
            if (stateListener != null) {
                stateListener.onRequestError(msg);
            }
        }
    };

    /**
     * The first call opens the window and the next one closes it. continents is re-read from the
     * cache on every open.
     */
    public final void toggle() {
        if (isShowing()) {
            dismiss();
            return;
        }

        continents = SettingCache.getDestinationList();
        if (continents != null) {
            if (!isInitialized) {
                initViews();
            }
            showAsDropDown(anchorView);
        } else {
            // With no cached list, the window opens later from onDestinationsLoaded instead of
            // here.
            requester.loadDestinationList();
        }
    }
}
