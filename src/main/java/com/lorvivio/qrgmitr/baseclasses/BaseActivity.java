/*
 * Supplies the common frame for activities that extend it: onCreate inflates activity_base,
 * collects the toolbar, drawer, side-menu list and header views into public fields, binds the call
 * icon through ButterKnife, and fills the drawer header from stored profile preferences.
 * Subclasses put screen content into container_layout with replaceFragment and open the terms
 * screen with openTermsAndConditions. One AppLoader dialog is tracked in the loader field, which
 * showLoader replaces, hideLoader clears and onDestroy dismisses. All view fields and drawer
 * helpers depend on onCreate having run first.
 */
package com.lorvivio.qrgmitr.baseclasses;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.os.InlineHelpers;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.patient.activities.TermsAndConditionActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.SideMenuAdapter;
import com.lorvivio.qrgmitr.ui.patient.dialogs.AppLoader;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import androidx.core.view.GravityCompat;

public abstract class BaseActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate from activity_base and null before it runs.
     */
    public RecyclerView menuRecyclerView;
    public TextView toolbarText;
    public ImageView toolbarBackImage, navProfileImage;
    public ImageView toolbarProfileImage;
    public SideMenuAdapter sideMenuAdapter;
    public androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    public ImageView toolbarCallImage;
    public FrameLayout toolbarNotificationContainer;
    public TextView notificationText, navName, navPhone;
    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;

    /**
     * Dialog currently tracked by showLoader, or null when none is.
     */
    public AppLoader loader;


    /**
     * True whenever the system reports any active default network, judged only by a non-null
     * NetworkInfo.
     */
    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void closeDrawerIfOpen() {
        // Looks the drawer up again, then closes the start drawer only if it is open; if it is
        // already closed, nothing happens.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
        toolbarText = (TextView) findViewById(R.id.txtToolbarText);
        toolbarBackImage = (ImageView) findViewById(R.id.imgToolbarBack);
        toolbarProfileImage = (ImageView) findViewById(R.id.imgToolProfilePicture);
        navProfileImage = (ImageView) findViewById(R.id.nav_profile_img);
        navName = (TextView) findViewById(R.id.nav_name);
        navPhone = (TextView) findViewById(R.id.nav_phone);
        toolbarNotificationContainer = (FrameLayout) findViewById(R.id.imgToolbarNotification);
        notificationText = (TextView) findViewById(R.id.notificationText);
        toolbarCallImage = (ImageView) findViewById(R.id.imgToolbarCall);

        // Must follow setContentView: the binding looks up imgToolbarCall, and findRequiredView
        // throws if that view is missing.
        ButterKnife.bind(this);

        menuRecyclerView = findViewById(R.id.rvMenuItems);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        sideMenuAdapter = new SideMenuAdapter(this);
        InlineHelpers.setLinearLayout(1, menuRecyclerView);
        menuRecyclerView.setAdapter(sideMenuAdapter);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toolbar receives the drawer indicator; the two string ids are its open and close
        // accessibility descriptions.
        drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Registering lets the indicator follow drawer slides; syncState then matches it to the
        // drawer's current state.
        drawerLayout.addDrawerListener(drawerToggle);

        drawerToggle.syncState();
        toolbarBackImage = toolbarBackImage;


        // Loads only when profile_pic is non-empty; R.mipmap.profile shows while loading and when
        // the load fails.
        if (!PreferenceUtils.getString("profile_pic", "").equalsIgnoreCase("")) {
            Glide.with(this).load(PreferenceUtils.getString("profile_pic", "")).error(R.mipmap.profile).placeholder(R.mipmap.profile).into(navProfileImage);
        }
        // Falls back to the welcome_user string when no name is stored, and to an empty line when
        // there is no mobile_no.
        navName.setText(PreferenceUtils.getString("profile_name", getString(R.string.welcome_user)));
        navPhone.setText(PreferenceUtils.getString("mobile_no", ""));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismisses a still-visible loader so its window does not outlive the destroyed activity.
        if (loader != null)
            if (loader.isShowing()) loader.dismiss();

    }

    @OnClick(R.id.imgToolbarCall)
    public void onPhoneImageClick() {
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.base, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is reported as handled with no action; other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Each selection closes the start drawer; returning true lets the navigation view mark the
        // item selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public final void openTermsAndConditions(String URL, String title) {
        Intent termsAndConditionIntent = new Intent(this, TermsAndConditionActivity.class);
        termsAndConditionIntent.putExtra("url", URL);
        termsAndConditionIntent.putExtra("title", title);
        startActivity(termsAndConditionIntent);
    }


    public final void replaceFragment(BaseFragment fragment, String fragmentTag, boolean isInBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added with no tag: fragmentTag only names the back-stack entry, so findFragmentByTag
        // will not find the fragment by it.
        fragmentTransaction.replace(R.id.container_layout, fragment, null);

        // When true, Back pops this replacement and restores the previous fragment.
        if (isInBackStack) {
            fragmentTransaction.addToBackStack(fragmentTag);
        }

        try {
            // commit throws IllegalStateException after the activity's state is saved; it is
            // caught here and the replacement is dropped.
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Show the loader
     */
    public final void showLoader() {
        // Repeated calls leave one visible loader: a showing one is dismissed first, while a
        // tracked one that is not showing is just replaced.
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
            loader = null;
        }

        loader = new AppLoader(this, new DialogCancelListener());
        if (!loader.isShowing()) loader.show();
    }

    /**
     * <p>Hides loader</p>
     */
    public final void hideLoader() {
        // With no loader tracked the call does nothing.
        if (loader != null) {
            loader.dismiss();
            loader = null;
        }
    }

    public void onSideMenuItemSelected(int position) {


    }


}
