/*
 * Plays a finished video whose file path arrives in the launching intent's EXTRA_TEXT, and lets
 * the user send it to other apps or go back to MyCreationActivity. onCreate binds the player and
 * registers all six image buttons with the single onClick handler. It then builds a native ad
 * loader and sends one ad request, either on a background executor or directly on the calling
 * thread. Every share action wraps videoFile in a FileProvider content URI under the authority
 * "<package>.provider" and grants the receiving app read access. onDestroy removes temporary
 * folders on external storage and the cache directory, then asks the runtime to finalize and
 * collect garbage.
 */
package com.alpha.rainyphotovideomaker.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.AdClientFactory;
import com.AdClients;
import com.AdExecutors;
import com.AdFlags;
import com.AdListenerAdapter;
import com.AdLoadSwitches;
import com.AdLoaderBuilderDelegate;
import com.AdLoaderBuilderTask;
import com.AdLog;
import com.AdRequestBuilder;
import com.AdRequestData;
import com.AdRequestParcelFactory;
import com.AdSettings;
import com.BackgroundAdLoadTask;
import com.BaseActivity;
import com.AdChecks;
import com.MediationAdapterCreator;
import com.NativeAdListenerAdapter;
import com.NativeAdLoader;
import com.NoOpAdLoaderDelegate;
import com.NoOpAdLoaderWrapper;
import com.ShareAdListener;
import com.ShareNativeAdListener;
import com.alpha.rainyphotovideomaker.R;

import java.io.File;
import java.util.Objects;

public class ShareActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Each button uses this activity as its click listener; onClick tells them apart by view id,
     * not by these fields.
     */
    public ImageView backButton, homeButton, whatsappButton,instagramButton,facebookButton,shareMoreButton;

    public VideoView videoView;
    public String videoPath;

    public File videoFile;

    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);

        setContentView(R.layout.share_activity);

        (this.videoView = findViewById(R.id.vvVideoView)).setVideoPath(this.videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT));
        // videoPath is the same string handed to the player, so sharing sends exactly the file on
        // screen; if EXTRA_TEXT is missing, videoPath is null and this File constructor throws
        // NullPointerException.
        videoFile = new File(videoPath);
        // Playback starts as soon as the view is bound; no controller or looping is set here.
        this.videoView.start();

        this.backButton = findViewById(R.id.ic_back);
        this.backButton.setOnClickListener(this);

        this.homeButton = findViewById(R.id.home);
        this.homeButton.setOnClickListener(this);

        this.whatsappButton = findViewById(R.id.iv_whatsapp);
        this.whatsappButton.setOnClickListener(this);
        this.instagramButton = findViewById(R.id.iv_instagram);
        this.instagramButton.setOnClickListener(this);
        this.facebookButton = findViewById(R.id.iv_facebook);
        this.facebookButton.setOnClickListener(this);
        this.shareMoreButton = findViewById(R.id.iv_Share_More);
        this.shareMoreButton.setOnClickListener(this);

        // request a native ad for this screen
        String adUnitId = getString(R.string.admob_ad_unit_id);
        Context context = this;
        AdChecks.checkNotNull(context, "context cannot be null");
        AdClientFactory clientFactory = AdClients.instance.clientFactory;
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        Objects.requireNonNull(clientFactory);
        // The builder returned by the task is cast to the delegate type; both listeners must be
        // set on it before build() is called below.
        AdLoaderBuilderDelegate builder = (AdLoaderBuilderDelegate) new AdLoaderBuilderTask(clientFactory, context, adUnitId, adapterCreator).run(context, false);
        ShareNativeAdListener nativeAdListener = new ShareNativeAdListener(this);
        try {
            // A RemoteException here is only logged, so the ad request still goes out without this
            // listener.
            builder.setNativeAdListener(new NativeAdListenerAdapter(nativeAdListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        ShareAdListener adListener = new ShareAdListener(this);
        try {
        builder.setAdListener(new AdListenerAdapter(adListener));
        }
        catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }

        NativeAdLoader adLoader;
        try {
            // If build() fails, the catch below puts a NoOpAdLoaderWrapper in its place, so
            // adLoader is never null when the request is sent.
            adLoader = new NativeAdLoader(context, builder.build(), AdRequestParcelFactory.instance);
        }
        catch (RemoteException e2) {
            AdLog.error("Failed to build AdLoader.", e2);
            NoOpAdLoaderDelegate noOpDelegate = new NoOpAdLoaderDelegate();
            adLoader = new NativeAdLoader(context, new NoOpAdLoaderWrapper(noOpDelegate), AdRequestParcelFactory.instance);
        }

        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        // Adds a fixed device id to the request's test devices.
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");

        AdRequestData adRequest = new AdRequestData(requestBuilder);
        // Flags are initialized from the loader's context before the flag read in the next
        // condition.
        AdFlags.initialize(adLoader.context);
        // load off the main thread when both switches allow it
        if (AdLoadSwitches.backgroundLoad.get() && (Boolean) AdSettings.instance.flagReader.get(AdFlags.BACKGROUND_LOAD)) {
            // Only when the switch and the setting flag are both true does the load move to the
            // background executor.
            AdExecutors.background.execute(new BackgroundAdLoadTask(adLoader, adRequest));
            // Returning here skips the direct load below, so the request is sent once.
            return;
        }
        try {
            // Direct path: a request parcel is built from the loader's context and adRequest and
            // passed to the loader's delegate; failure is logged and the screen stays usable.
            adLoader.delegate.loadAd(adLoader.requestFactory.create(adLoader.context, adRequest));
        }
        catch (RemoteException e3) {
            AdLog.error("Failed to load ad.", e3);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        try {
            // Each cleanup step has its own try block, so a failure in one does not skip the ones
            // after it.
            deleteTempFolders();
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            // deleteRecursive removes the contents first and then the cache directory itself; its
            // result and any exception are ignored.
            deleteRecursive(getCacheDir());
        }catch(Exception ignored){

        }

        try{
            Runtime.getRuntime().runFinalization();
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            Runtime.getRuntime().gc();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Depth-first delete that returns true only if the file or the whole tree was removed. For a
     * directory holding a.txt and sub/b.txt, it deletes b.txt, then sub, then a.txt, then the
     * directory. It stops at the first failed child, leaving the remaining entries. A null or
     * missing path returns false.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null){
            if (file.isDirectory()){
                for (String str : file.list())
                    if (!deleteRecursive(new File(file, str)))
                        return false;
                // A directory can only be deleted once it is empty, which is why this runs after
                // the loop.
                return file.delete();
            }else if (file.isFile())
                return file.delete();

        }
        return false;
    }

    /**
     * Clears only the direct children of the Temp and CloneCropImages folders under the external
     * storage root, then tries to remove each folder. File.delete returns false for a non-empty
     * subdirectory, so such a subdirectory and its parent folder stay in place. None of the return
     * values are checked.
     */
    public void deleteTempFolders() {
        File tempDirectory = new File(Environment.getExternalStorageDirectory()+"/Temp");
        if (tempDirectory.isDirectory()) {
            String[] children = tempDirectory.list();
            if (children != null) {
                for (String child : children) {
                    new File(tempDirectory, child).delete();
                }
            }
        }
        // Runs even when the folder was not a directory; for a missing path delete simply returns
        // false.
        tempDirectory.delete();
        File cloneTempDirectory = new File(Environment.getExternalStorageDirectory()+"/CloneCropImages");
        if (cloneTempDirectory.isDirectory()) {
            String[] children = cloneTempDirectory.list();
            for (int i = 0; i < children.length; i++) {
                new File(cloneTempDirectory, children[i]).delete();
            }
        }
        cloneTempDirectory.delete();
    }

    /**
     * Back goes forward to MyCreationActivity with ToHome set and finishes this screen, so it is
     * removed from the back stack.
     */
    public void onBackPressed(){
        Intent intent = new Intent(this, MyCreationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ToHome", true);
        startActivity(intent);
        finish();
    }

    /**
     * Dispatches on view id. The ACTION_SEND intent made up front is used only by the three
     * single-app branches; home and back repeat the onBackPressed navigation.
     */
    public void onClick(View v){
        Intent intent = new Intent(Intent.ACTION_SEND);
        switch (v.getId()){
            case R.id.home:
                Intent intent2 = new Intent(this, MyCreationActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.putExtra("ToHome", true);
                startActivity(intent2);
                finish();
                return;
            case R.id.ic_back:
                Intent intent5 = new Intent(this, MyCreationActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent5.putExtra("ToHome", true);
                startActivity(intent5);
                finish();
                return;
            case R.id.iv_Share_More:
                Intent intent3 = new Intent(Intent.ACTION_SEND);
                // getUriForFile needs a FileProvider declared with this authority whose paths
                // cover videoFile; otherwise it throws IllegalArgumentException, which this branch
                // does not catch.
                Uri videoUri = FileProvider.getUriForFile(this,this.getPackageName() + ".provider",this.videoFile);
                intent3.putExtra(Intent.EXTRA_STREAM, videoUri);
                // The URI is placed both in the stream extra and as the data with a video type, so
                // the read grant covers it through the chooser.
                intent3.setDataAndType(videoUri,"video/*");
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(Intent.createChooser(intent3,"Share Video"));

                return;
            case R.id.iv_facebook:
                // setPackage limits the send to a single app. If that app is absent, startActivity
                // throws ActivityNotFoundException. Any exception, including a FileProvider
                // failure, shows the same toast.
                try {
                    intent.setPackage("com.facebook.katana");
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider",this.videoFile));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                    return;
                }catch(Exception e2){
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_instagram:
                try {
                    intent.setPackage("com.instagram.android");
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider",this.videoFile));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                    return;
                }catch(Exception e3){
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_whatsapp:
                try {
                    intent.setPackage("com.whatsapp");
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider",this.videoFile));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                    return;
                }catch(Exception e4){
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Ids that match no case are ignored.
            default:
        }
    }

}
