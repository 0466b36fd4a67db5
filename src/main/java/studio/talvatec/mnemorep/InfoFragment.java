/*
 * Shows an information screen whose text size and extra-button visibility come from the
 * activity-scoped StackViewModel. onCreate copies the size and the reviewSucceeded flag.
 * onCreateView finds the views and wires three link buttons to one shared listener. onResume
 * applies the sizes, fills the header and sections five to eight from HTML string resources, and
 * shows or hides the extra button. openLink starts a view intent for one of two link resources
 * through the fragment's host context.
 */
package studio.talvatec.mnemorep;

import app.support.RequestProvider;

import naming.ClassNames;

import app.flashcards.ui.StackViewModel;

import internal.Intrinsics;
import reflect.ClassReference;
import reflect.Reflection;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.listener.InfoClickListener;
import app.listener.InfoFragmentListener;

import androidx.core.text.HtmlCompat;

import app.support.CompatHelper;

public class InfoFragment extends Fragment {

    /**
     * Set in onAttach, which throws unless the context implements InfoFragmentListener; cleared in
     * onDetach.
     */
    public InfoFragmentListener callback;

    /**
     * Static, so every instance shares it and each onCreate overwrites it with the view model's
     * size, which onResume applies in pixels.
     */
    public static float textSize = 18.0f;

    public TextView headerView;

    public TextView sectionOneView;

    public TextView sectionTwoView;

    public TextView sectionThreeView;

    public TextView sectionFourView;

    public TextView sectionFiveView;

    public TextView sectionSixView;

    public TextView sectionSevenView;

    public TextView sectionEightView;

    public MaterialButton extraButton;

    public ImageButton backButton;

    /**
     * Copied from reviewSucceeded in onCreate; true makes onResume hide extraButton.
     */
    public boolean hideExtraButton = false;

    /**
     * Both listeners are built with this fragment and indexes 0 and 1. Index 0 serves the three
     * link buttons and the extra button, and index 1 serves the back button.
     */
    public final InfoClickListener primaryClickListener = new InfoClickListener(this, 0);

    public final InfoClickListener secondaryClickListener = new InfoClickListener(this, 1);

    /**
     * primary selects the first link resource and false the second; the URI is parsed from the
     * resource text. Throws IllegalStateException when the fragment has no host, before any
     * activity starts.
     */
    public static void openLink(
            InfoFragment fragment,
            boolean primary) {

        String link;
        if (primary) {
            link = fragment.getResources().getString(R.string.github_link);
        } else {

            link = fragment.getResources().getString(R.string.app_link);
        }

        // ACTION_VIEW leaves the choice of app that opens the URI to the system.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        FragmentHostCallback host = fragment.host;
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        host.context.startActivity(intent, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InfoFragmentListener) {
            callback = (InfoFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shared view model scoped to the host activity.
        AppCompatActivity owner = this.requireActivity();
        Intrinsics.checkNotNullParameter("owner", owner);
        ViewModelStore store = owner.getViewModelStore();
        ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        CreationExtras extras = owner.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter("store", store);
        Intrinsics.checkNotNullParameter("factory", factory);
        RequestProvider provider = new RequestProvider(store, factory, extras);
        ClassReference modelClass = Reflection.getOrCreateKotlinClass(StackViewModel.class);
        String className = ClassNames.qualifiedName(modelClass);
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        StackViewModel viewModel = (StackViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        // Writes the shared static size, so any other instance also sees this value.
        textSize = viewModel.textSize;
        hideExtraButton = viewModel.reviewSucceeded;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);

        headerView = view.findViewById(R.id.text_label_header);
        sectionOneView = view.findViewById(R.id.text_label_section_1);
        sectionTwoView = view.findViewById(R.id.text_label_section_2);
        sectionThreeView = view.findViewById(R.id.text_label_section_3);
        sectionFourView = view.findViewById(R.id.text_label_section_4);
        sectionFiveView = view.findViewById(R.id.text_label_section_5);
        sectionSixView = view.findViewById(R.id.text_label_section_6);
        sectionSevenView = view.findViewById(R.id.text_label_section_7);
        sectionEightView = view.findViewById(R.id.text_label_section_8);

        MaterialButton sendEmail = view.findViewById(R.id.button_send_email);
        sendEmail.setOnClickListener(primaryClickListener);

        MaterialButton visitCode = view.findViewById(R.id.button_visit_code);
        visitCode.setOnClickListener(primaryClickListener);

        MaterialButton visitLink = view.findViewById(R.id.button_visit_link);
        visitLink.setOnClickListener(primaryClickListener);

        extraButton = view.findViewById(R.id.button_extra);

        backButton = view.findViewById(R.id.button_back);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * Sizes and texts are set on every resume rather than once in onCreateView, so they follow
     * textSize as it stands at that moment.
     */
    @Override
    public void onResume() {
        super.onResume();

        headerView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize);

        String header = getString(R.string.header);
        headerView.setText(
                CompatHelper.trimTrailingWhitespace(
                        HtmlCompat.fromHtml(header)));

        // Sections one to four only get the size; their text stays as the layout sets it.
        sectionOneView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize);
        sectionTwoView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize);
        sectionThreeView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize);
        sectionFourView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize);

        sectionFiveView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize);
        // HTML markup in each string resource is parsed into styled text and passed through
        // trimTrailingWhitespace before display.
        sectionFiveView.setText(
                CompatHelper.trimTrailingWhitespace(
                        HtmlCompat.fromHtml(
                                getString(
                                        R.string.section_five))));

        sectionSixView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize);
        sectionSixView.setText(
                CompatHelper.trimTrailingWhitespace(
                        HtmlCompat.fromHtml(
                                getString(
                                        R.string.section_six))));

        sectionSevenView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize);
        sectionSevenView.setText(
                CompatHelper.trimTrailingWhitespace(
                        HtmlCompat.fromHtml(
                                getString(
                                        R.string.section_seven))));

        sectionEightView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize
        );

        sectionEightView.setText(
                CompatHelper.trimTrailingWhitespace(
                        HtmlCompat.fromHtml(
                                getString(
                                        R.string.section_eight))));


        // Both branches set visibility, so each resume matches the current flag; the click
        // listener is attached only when the button is shown.
        if (hideExtraButton) {

            extraButton.setVisibility(MaterialButton.GONE);
        } else {

            extraButton.setVisibility(MaterialButton.VISIBLE);
            extraButton.setOnClickListener(primaryClickListener);
        }

        backButton.setOnClickListener(secondaryClickListener);
        // Removes the button's background drawable.
        backButton.setBackground(null);
    }
}
