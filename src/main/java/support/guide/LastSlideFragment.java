/*
 * Shows the closing page of the intro guide. newInstance packs the layout id, a second resource id
 * and the name of the activity to open into the fragment arguments, and onCreate reads them back.
 * The whole inflated page becomes one click target that starts that activity and finishes the
 * host.
 */
package support.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LastSlideFragment extends Fragment {

    private static final String ARG_LAYOUT_RES_ID = "layoutResId";
    private int layoutResId;
    private static final String ARG_DONE_RES_ID = "doneResId";
    private int doneResId;
    private static final String ARG_CLASS_NAME = "className";
    private String className;

    public static LastSlideFragment newInstance(int layoutResId, int doneResId, String className) {
        LastSlideFragment sampleSlide = new LastSlideFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        args.putInt(ARG_DONE_RES_ID, doneResId);
        args.putString(ARG_CLASS_NAME, className);
        sampleSlide.setArguments(args);
        return sampleSlide;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is read only if present, so an absent int stays 0 and an absent class name
        // stays null.
        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID))
            layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID);
        if (getArguments() != null && getArguments().containsKey(ARG_DONE_RES_ID))
            doneResId = getArguments().getInt(ARG_DONE_RES_ID);
        if (getArguments() != null && getArguments().containsKey(ARG_CLASS_NAME))
            className = getArguments().getString(ARG_CLASS_NAME);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResId, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike GuideSlideFragment, this fragment attaches the listener whether or not a class
        // name was supplied.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivity(className);
            }
        });
    }

    private void goActivity(String clazz) {
        try {
            // The new activity is started before the host finishes. An unknown class name only
            // prints a stack trace and leaves the host open.
            startActivity(new Intent(getActivity(), Class.forName(clazz)));
            getActivity().finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
