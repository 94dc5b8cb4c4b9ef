/*
 * Shows one page of an intro guide. The layout resource and an optional activity class name travel
 * in the fragment arguments, are read back in onCreate, and then drive inflation and click
 * handling. Three known guide layouts also get their picture loaded with Glide. When a class name
 * is given, tapping anywhere on the page opens that activity and closes the host one.
 */
package support.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import txkj.support.R;

public class GuideSlideFragment extends Fragment {

    private static final String ARG_LAYOUT_RES_ID = "layoutResId";
    private int layoutResId;
    private static final String ARG_CLASS_NAME = "className";
    private String className;

    /**
     * Arguments survive when the framework recreates the fragment, which constructor parameters
     * would not. This variant leaves the page with no click target.
     */
    public static GuideSlideFragment newInstance(int layoutResId) {
        GuideSlideFragment sampleSlide = new GuideSlideFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        sampleSlide.setArguments(args);
        return sampleSlide;
    }

    public static GuideSlideFragment newInstance(int layoutResId, String className) {
        GuideSlideFragment sampleSlide = new GuideSlideFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        args.putString(ARG_CLASS_NAME, className);
        sampleSlide.setArguments(args);
        return sampleSlide;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is checked on its own, so a missing layout id leaves layoutResId at 0 and a
        // missing class name leaves className null.
        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID))
            layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID);
        if (getArguments() != null && getArguments().containsKey(ARG_CLASS_NAME))
            className = getArguments().getString(ARG_CLASS_NAME);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResId, container, false);
        // Each recognised layout gets its matching drawable, as both image and placeholder, in the
        // view with id iv_guide_content. Any other layout is shown exactly as inflated.
        if (layoutResId == R.layout.fragment_guide01) {
            Glide.with(this)
                    .load(R.drawable.g1)
                    .placeholder(R.drawable.g1)
                    .into((ImageView) view.findViewById(R.id.iv_guide_content));
        } else if (layoutResId == R.layout.fragment_guide02) {
            Glide.with(this)
                    .load(R.drawable.g2)
                    .placeholder(R.drawable.g2)
                    .into((ImageView) view.findViewById(R.id.iv_guide_content));
        } else if (layoutResId == R.layout.fragment_guide03) {
            Glide.with(this)
                    .load(R.drawable.g3)
                    .placeholder(R.drawable.g3)
                    .into((ImageView) view.findViewById(R.id.iv_guide_content));
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty or null class name leaves the page unclickable.
        if (!TextUtils.isEmpty(className)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goActivity(className);
                }
            });
        }
    }

    private void goActivity(String clazz) {
        try {
            // Class.forName needs the fully qualified class name. If the class cannot be found,
            // the stack trace is printed and the host activity stays open.
            startActivity(new Intent(getActivity(), Class.forName(clazz)));
            getActivity().finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
