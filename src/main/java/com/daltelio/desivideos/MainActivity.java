/*
 * Shows a paged, ad-mixed list of videos from a backend, plus a featured banner, two channel lists
 * in a navigation drawer and an exit dialog. When online, onCreate starts LoadVideosTask, which
 * POSTs the page counter and channel type, parses the JSON array into VideoItem objects, inserts
 * and loads banner ads and builds the adapter. RefreshVideosTask runs the same request only while
 * loadPending is set, appends to the same list and notifies the adapter. Both tasks share the
 * videos, responseBody, currentLine and pageOffset fields, so a refresh can only show results once
 * the first load has built videoAdapter.
 */
package com.daltelio.desivideos;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.daltelio.desivideos.data.AppConfig;
import com.daltelio.desivideos.data.InterstitialAdHolder;
import com.daltelio.desivideos.data.NetworkChecker;
import com.daltelio.desivideos.model.VideoItem;
import com.daltelio.desivideos.adapter.ChannelAdapter;
import com.daltelio.desivideos.adapter.HomeActivity;
import com.daltelio.desivideos.adapter.VideoListAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends HomeActivity implements NavigationView.OnNavigationItemSelectedListener, VideoListAdapter.OnItemClickListener {

    String currentLine=null;
    /**
     * Last response text, shared by both tasks; it keeps its previous value when a request fails,
     * and each onPostExecute parses this field rather than its argument.
     */
    String responseBody=null;
    /**
     * Holds VideoItem and AdView objects mixed together; positions used by the adapter and
     * onItemClick count the ads too.
     */
    List<Object> videos = new ArrayList<>();
    LinearLayoutManager layoutManager;
    ProgressBar progressBar;
    RecyclerView mainRecycler;
    VideoListAdapter videoAdapter;
    /**
     * Count of completed fetches, starting at 0, sent to the backend under the name limit.
     */
    int pageOffset = 0;

    ChannelAdapter storyAdapter,entertainmentAdapter;
    RecyclerView storyRecycler,entertainmentRecycler;

    RelativeLayout banner;
    ImageView bannerImage;
    TextView bannerTitle,bannerDuration;

    /**
     * Sent with every fetch and passed on to the detail screen; defaults to 1 unless the
     * channel_type extra overrides it in onCreate.
     */
    int channelType = 1;
    /**
     * Gate for RefreshVideosTask: only while true does it send a request, and its onPostExecute
     * clears it.
     */
    Boolean loadPending = false;

    private FirebaseAnalytics mFirebaseAnalytics;
    AppConfig appConfig;
    String adLogTag = "CheckAd";


    /**
     * A full-data notify, because the new videos and the banners inserted among them land at
     * several positions at once.
     */
    private void updateVideoList(List<Object> videos){

            videoAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the next page and appends it; unlike LoadVideosTask it neither rebuilds the adapter
     * nor toggles the progress bar, so it depends on videoAdapter having been built by the first
     * load.
     */
    class RefreshVideosTask extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... strings) {
            // When false, no request is sent and the method returns whatever responseBody already
            // holds.
            if (loadPending){

                try {

                        URL url = new URL("http://backend.example/videos/get_hot_sexy_videos.php");
                        HttpURLConnection connectionHttp = (HttpURLConnection) url.openConnection();
                        connectionHttp.setRequestMethod("POST");
                        connectionHttp.setDoInput(true);
                        connectionHttp.setDoOutput(true);

                        OutputStream outputStream = connectionHttp.getOutputStream();
                        OutputStreamWriter writerByte = new OutputStreamWriter(outputStream, "UTF-8");
                        BufferedWriter writerBuffer = new BufferedWriter(writerByte);

                        // Form-encoded body; with pageOffset 2 and channelType 1 it reads
                        // limit=2&channel_type=1.
                        String dataIn = URLEncoder.encode("limit", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(pageOffset), "UTF-8") + "&" + URLEncoder.encode("channel_type", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(channelType), "UTF-8");
                        writerBuffer.write(dataIn);
                        writerBuffer.flush();
                        writerBuffer.close();
                        outputStream.close();


                        InputStream inputStream = connectionHttp.getInputStream();
                        BufferedInputStream bufferIn = new BufferedInputStream(inputStream);
                        InputStreamReader readerByte = new InputStreamReader(bufferIn, "UTF-8");
                        BufferedReader readerBuffer = new BufferedReader(readerByte);

                        StringBuilder stringBuilder = new StringBuilder();

                        // readLine strips line endings, so a newline is added back; the extra
                        // whitespace does not affect JSON parsing.
                        while ((currentLine = readerBuffer.readLine()) != null) {
                            stringBuilder.append(currentLine + "\n");
                        }
                        bufferIn.close();
                        responseBody = stringBuilder.toString();
                        // Incremented only after a complete read, so a request that throws leaves
                        // the counter unchanged and the same page is asked for next time.
                        pageOffset++;

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            return responseBody;
        }

        @Override
        protected void onPostExecute(String strings) {
                // Cleared before parsing, so a parse failure still lets the next refresh go ahead.
                loadPending = false;
                try {

                    JSONArray jArray = new JSONArray(responseBody);

                    for (int item=0; item<jArray.length(); item++){
                        JSONObject jObject = jArray.getJSONObject(item);

                        // Titles get &amp; and &#39; turned back into & and an apostrophe; publish
                        // dates get each dot replaced by a space plus a trailing space, so a.b.c
                        // becomes "a b c ".
                        videos.add(new VideoItem(jObject.getString("video_id"),
                                jObject.getString("video_title").replaceAll("&amp;","&").replaceAll("&#39;", "'"),
                                jObject.getString("video_duration"),
                                jObject.getString("video_view_count"),
                                jObject.getString("video_like_count"),
                                jObject.getString("video_dislike_count"),
                                jObject.getString("video_publish_date").replace("."," ")+" ",
                                jObject.getString("channel_type_id")
                        ));

                    }

                    // Banners are inserted and loaded before the notify, so one update shows the
                    // new videos together with their ads.
                    insertAdBanners();
                    loadAdBanners();

                    updateVideoList(videos);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * First load: the same POST as RefreshVideosTask but unconditional, followed by setting up the
     * layout manager, adapter, click listener, featured banner and spinner.
     */
    class LoadVideosTask extends AsyncTask<String,Void,String> {
        @Override
        protected String doInBackground(String... strings) {

            try {
                URL url = new URL("http://backend.example/videos/get_hot_sexy_videos.php");
                HttpURLConnection connectionHttp = (HttpURLConnection) url.openConnection();
                connectionHttp.setRequestMethod("POST");
                connectionHttp.setDoInput(true);
                connectionHttp.setDoOutput(true);

                OutputStream outputStream = connectionHttp.getOutputStream();
                OutputStreamWriter writerByte = new OutputStreamWriter(outputStream, "UTF-8");
                BufferedWriter writerBuffer = new BufferedWriter(writerByte);

                String dataIn = URLEncoder.encode("limit", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(pageOffset), "UTF-8") + "&" + URLEncoder.encode("channel_type", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(channelType), "UTF-8");

                writerBuffer.write(dataIn);
                writerBuffer.flush();
                writerBuffer.close();
                outputStream.close();


                InputStream inputStream = connectionHttp.getInputStream();
                BufferedInputStream bufferIn = new BufferedInputStream(inputStream);
                InputStreamReader readerByte = new InputStreamReader(bufferIn, "UTF-8");
                BufferedReader readerBuffer = new BufferedReader(readerByte);

                StringBuilder stringBuilder = new StringBuilder();

                while ((currentLine = readerBuffer.readLine()) != null) {
                    stringBuilder.append(currentLine + "\n");
                }
                bufferIn.close();
                responseBody = stringBuilder.toString();
                // Set to 1 after the first successful load, so the next refresh asks for the
                // following page.
                pageOffset++;


            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return responseBody;
        }

        @Override
        protected void onPostExecute(String strings) {



                try {

                    // An empty or failed response throws here or further down, landing in the
                    // catch block that offers a retry.
                    JSONArray jArray = new JSONArray(responseBody);
                    for (int item = 0; item < jArray.length(); item++) {
                        JSONObject jObject = jArray.getJSONObject(item);

                        videos.add(new VideoItem(jObject.getString("video_id"),
                                jObject.getString("video_title").replaceAll("&amp;","&").replaceAll("&#39;", "'"),
                                jObject.getString("video_duration"),
                                jObject.getString("video_view_count"),
                                jObject.getString("video_like_count"),
                                jObject.getString("video_dislike_count"),
                                jObject.getString("video_publish_date").replace("."," ")+" ",
                                jObject.getString("channel_type_id")
                        ));

                    }


                    layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                    mainRecycler.setLayoutManager(layoutManager);

                    insertAdBanners();
                    loadAdBanners();

                    // The activity is the click listener, so taps arrive in onItemClick with list
                    // positions that include ads.
                    videoAdapter = new VideoListAdapter(getApplicationContext(), videos);
                    videoAdapter.setListener(MainActivity.this);
                    mainRecycler.setAdapter(videoAdapter);

                    // Picks a video slot next to a banner: ads sit at 0 and 7, so index 1 is the
                    // first video and, when more than ten came back, index 8 is the first video
                    // after the second ad.
                    int bannerIndex = 1;
                    if (jArray.length()>10){
                        bannerIndex = 8;
                    }

                    // With fewer than two items the get throws and the catch block shows the retry
                    // snackbar; an empty response inserts no ads either.
                    final VideoItem videoItem = (VideoItem) videos.get(bannerIndex);
                    // Thumbnail URL is built from the video id; the placeholder shows until it
                    // loads, and fit scales it to the view's measured size.
                    RequestCreator bannerRequest = Picasso.with(getApplicationContext())
                            .load("https://i.ytimg.com/vi/"+videoItem.getVideoId()+"/mqdefault.jpg");
                    bannerRequest.placeholder(R.drawable.drawer_header);
                    bannerRequest.fit();
                    bannerRequest.into(bannerImage);
                    bannerTitle.setText(videoItem.getTitle());
                    bannerDuration.setText(videoItem.getDuration());

                    // The click opens a title-only dialog for the featured video and does not
                    // start playback.
                    banner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Dialog dialog = new Dialog(MainActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);
                            dialog.setContentView(R.layout.video_dialog);
                            TextView dialogTitle = (TextView)dialog.findViewById(R.id.video_title);
                            dialogTitle.setText(videoItem.getTitle());

                            dialog.show();
                        }
                    });

                    progressBar.setVisibility(View.GONE);
                    mainRecycler.setVisibility(View.VISIBLE);




                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A failed request leaves no response to show: stop the spinner and offer a retry.
                    progressBar.setVisibility(View.GONE);
                    Snackbar.make(findViewById(R.id.prnt), "Videos could not be loaded", Snackbar.LENGTH_INDEFINITE)
                            .setAction("RETRY", new MainBackClickListener(MainActivity.this)).show();
                }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

                // The spinner shows and the list hides until onPostExecute swaps them back, so
                // progressBar and mainRecycler must be found in onCreate before this task starts.
                progressBar.setVisibility(View.VISIBLE);
                mainRecycler.setVisibility(View.GONE);

        }
    }


    // Inserts a banner ad at every seventh position of the list
    private void insertAdBanners(){
        // The list grows as ads go in, so the bound is read on every pass: with 10 videos an ad
        // goes in at 0 (size 11), then at 7 (size 12), then i is 14 and the loop stops; on later
        // pages positions already holding an AdView are skipped.
        for (int i=0;i<videos.size();i=i+7){
            if (videos.get(i) instanceof AdView) continue;
            String bannerId = getString(R.string.fb_banner);
            AdView adView = new AdView(getApplicationContext(),bannerId, AdSize.BANNER_HEIGHT_50);
            videos.add(i,adView);

        }
    }

    private void loadAdBanners(){
        // Every AdView in the list is loaded again on each call, including ones from earlier
        // pages, and each gets a fresh listener.
        for (int i=0;i<videos.size();i++){
            if(videos.get(i) instanceof AdView){
                AdView adView = (AdView) videos.get(i);
                adView.loadAd();
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(adLogTag,"banner error");
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e(adLogTag,"banner loaded");

                    }

                    // Besides the log line, each banner click is recorded as a logClick analytics
                    // event; mFirebaseAnalytics is only set in the online branch of onCreate, and
                    // the try keeps a failure here from escaping the callback.
                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.e(adLogTag,"banner clicked");
                        try {
                            Bundle params = new Bundle();
                            params.putString("image_name", "click");
                            params.putString("full_text", "banner click");
                            mFirebaseAnalytics.logEvent("logClick", params);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            }
        }
    }



    private void subscribeHotVideos(){
        // Subscribes to the hot_videos messaging topic; success needs no handling and failure is
        // not listened for.
        FirebaseMessaging.getInstance().subscribeToTopic("hot_videos")
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
            try {
                // Positions include ads, so a tap on a banner makes this cast throw, the catch
                // swallows it and nothing opens.
                VideoItem video = (VideoItem) videos.get(position);
                Intent intent = new Intent(getApplicationContext(), SingleVideoActivity.class);
                intent.putExtra("video_title", video.getTitle());
                intent.putExtra("video_published", video.getPublishDate());
                intent.putExtra("video_view", video.getViewCount());
                intent.putExtra("video_id", video.getVideoId());
                intent.putExtra("channel_type",String.valueOf(channelType));
                startActivity(intent);
            }catch (Exception ex){
            }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any menu item just closes the drawer and is reported as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Exit prompt with three buttons: exit closes every activity in the task, cancel dismisses,
     * rate opens the store listing.
     */
    public class ExitDialog {
        Activity activity;
        public void showDialog(Activity activity, String msg){
            this.activity = activity;
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custom_dialog);

            Button ext = (Button) dialog.findViewById(R.id.btn_exit);
            Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            Button rate = (Button) dialog.findViewById(R.id.btn_rate);
            ext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishAffinity();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        // The market: scheme needs a store app; when none is installed,
                        // ActivityNotFoundException triggers the web listing instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.daltelio.desivideos")));
                    }
                    catch (ActivityNotFoundException anfe)
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.daltelio.desivideos")));
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Loads an interstitial without showing it; once loaded it is stored in the shared holder,
     * from which onCreate shows it on a start that carries back_check.
     */
    public void showInterstitialAd(){
        final InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.fb_inter));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                InterstitialAdHolder.getInstance().setInterstitialAd(interstitialAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        interstitialAd.loadAd();
        }

    public void fetchRemoteConfig(){
      // Listens on the d_key node for as long as the listener stays registered, so onDataChange
      // runs once with the current value and again on every change.
      FirebaseDatabase.getInstance().getReference("d_key").addValueEventListener(new ValueEventListener() {
          @Override
          public void onDataChange(DataSnapshot dataSnapshot) {
              GenericTypeIndicator<Map<String,String>> t = new
                      GenericTypeIndicator<Map<String,String>>() {};
              Map<String,String> value = dataSnapshot.getValue(t);
              AppConfig appConfig = new AppConfig();
              // The value is null where the database holds no d_key.
              if (value != null) appConfig.setHotVideosTopic(value.get("hv_topic"));
          }
          @Override
          public void onCancelled(DatabaseError databaseError) {
          }
      });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first, and only with the drawer shut does it bring up the
        // exit dialog.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }else {
            new ExitDialog().showDialog(this, "Exit Now");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        final NetworkChecker networkChecker = new NetworkChecker(this);

        // Both run before the connectivity check, so config and interstitial loading start even
        // when offline.
        fetchRemoteConfig();
        showInterstitialAd();


        final CoordinatorLayout layout = (CoordinatorLayout)findViewById(R.id.prnt);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Hot Videos");
        setSupportActionBar(toolbar);


        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this,
                drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        String[] arrayEntertainment = getResources().getStringArray(R.array.navigation_item_ke);
        String[] arrayStory = getResources().getStringArray(R.array.navigation_item_ks);


        entertainmentRecycler = (RecyclerView) findViewById(R.id.kids_entertainment);
        storyRecycler = (RecyclerView) findViewById(R.id.kids_story);


        // The two channel lists come from string arrays and are filled whether or not the device
        // is online.
        storyAdapter = new ChannelAdapter(getApplicationContext(),arrayStory,"story");
        LinearLayoutManager entertainmentLayoutManager = new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false);
        LinearLayoutManager storyLayoutManager = new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false);
        storyRecycler.setLayoutManager(storyLayoutManager);

        entertainmentRecycler.setLayoutManager(entertainmentLayoutManager);
        storyRecycler.setAdapter(storyAdapter);


        entertainmentAdapter = new ChannelAdapter(getApplicationContext(),arrayEntertainment,"entertainment");
        entertainmentRecycler.setAdapter(entertainmentAdapter);
        entertainmentRecycler.setHasFixedSize(true);
        storyRecycler.setHasFixedSize(true);

        // Everything that needs the network, including the lookups of mainRecycler and
        // progressBar, happens only in this branch.
        if(networkChecker.isConnected()) {

            // Cleared so a fresh start never keeps items from an earlier load.
            videos.clear();
            appConfig = new AppConfig();

            mainRecycler = (RecyclerView) findViewById(R.id.main_recycler);
            progressBar = (ProgressBar) findViewById(R.id.progressbar);


            // Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            subscribeHotVideos();


                banner = (RelativeLayout)findViewById(R.id.banner);
                bannerImage = (ImageView)findViewById(R.id.b_image);
                bannerTitle = (TextView)findViewById(R.id.b_title);
                bannerDuration = (TextView)findViewById(R.id.b_duration);

            try{

                Bundle bundle = getIntent().getExtras();
                if(bundle!=null)
                {
                    // A start whose extras carry AnotherActivity can jump straight on: True opens
                    // the PlaystoreUrl extra, False opens PlayVideo with the video id, duration
                    // and title from the extras; any other value does neither, and exceptions here
                    // are caught so the list still loads.
                    for (String key : bundle.keySet()) {
                        String value = getIntent().getExtras().getString(key);
                        Intent intent1 = null;
                        if (key.equals("AnotherActivity") && value.equals("True")) {
                                intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("PlaystoreUrl")));
                          startActivity(intent1);
                        }else
                        if (key.equals("AnotherActivity") && value.equals("False")) {
                                intent1 = new Intent(getApplicationContext(), PlayVideo.class);
                                intent1.putExtra("videoId",getIntent().getStringExtra("videoId"));
                                intent1.putExtra("channel_url","https://www.googleapis.com/youtube/v3/search?key=YOUR_API_KEY&part=snippet&q=kids%20cartoon&order=date&maxResults=50");
                                intent1.putExtra("duration",getIntent().getStringExtra("videoId_duration"));
                                intent1.putExtra("text_title", getIntent().getStringExtra("videoId_title"));
                            startActivity(intent1);
                        }
                    }
                }
            }catch (Exception e){ e.printStackTrace(); }
            if (getIntent().getStringExtra("channel_type") !=null) {
                // Must be read before the task starts, because the request body takes channelType;
                // the extra must be a decimal integer string for parseInt.
                channelType = Integer.parseInt(getIntent().getStringExtra("channel_type"));

            }
            // Runs on the thread pool rather than the default serial executor, so it is not queued
            // behind other AsyncTasks.
            new LoadVideosTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            mainRecycler.addOnScrollListener(new MainScrollListener(this));


            // With back_check present a stored interstitial is shown if it has not been
            // invalidated; the holder returns whatever an earlier load stored, because the load
            // started above finishes asynchronously.
            if(getIntent().getStringExtra("back_check") !=null) {


                try {
                    InterstitialAd ad = InterstitialAdHolder.getInstance().getInterstitialAd();
                    if (ad !=null && !ad.isAdInvalidated()){
                        ad.show();
                    }
                }catch (Exception e){

                }

                // A back_check of yes also closes the drawer; without the extra the drawer is
                // opened, so a plain start shows the channel lists first.
                if(getIntent().getStringExtra("back_check").equals("yes")) {
                    drawer.closeDrawer(Gravity.START);
                }
            }
            else {
                drawer.openDrawer(Gravity.START);
            }
        }else {

            // Offline: no task runs and the retry action is the only way forward.
            final Snackbar snackbar = Snackbar.make(layout, "No internet connection!", Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction("RETRY", new MainBackClickListener(this));

            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            // The message view is looked up by the support library's snackbar text id so its color
            // can be set to white.
            TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }


    }


}
