/*
 * Lists the videos that StorageHelper finds in its app folder and lets the user play or delete
 * them. A tap hands the chosen file to an outside player through a FileProvider content URI. A
 * long press asks for confirmation, deletes the file and rebuilds the adapter from a fresh
 * listing. Both handlers re-read the folder listing and index it by list position, so they rely on
 * that listing keeping the order and contents the adapter was built from. The static videoOpened
 * flag is cleared on each creation and set when a video is handed to a player.
 */
package dralatec.reversevideo.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.CreationAdapter;
import unnamed.StorageHelper;

import dralatec.reversevideo.R;
import dralatec.reversevideo.splash.utils.MyApplication;

public class MycreationActivity extends BaseActivity
{
    /**
     * Shared across instances; it is reset in onCreate and set to true in the item click handler
     * just before the player intent is sent.
     */
    public static boolean videoOpened = false;
    private ListView videoListView;
    private CreationAdapter creationAdapter;
    private TextView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_creation);
        setupViews();
        MyApplication.loadBannerAd(this, this.findViewById(R.id.adMobView));

        videoOpened = false;
    }

    public void setupViews()
    {
        this.videoListView = this.findViewById(R.id.lstfavouriteVideo);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(android.view.View view)
            {
                onBackPressed();
            }
        });


        // With no videos the list is hidden and no adapter is set, so neither click handler can
        // fire. The listing is fetched again for the adapter rather than reused.
        if (StorageHelper.getVideoPaths(StorageHelper.appFolder).size() == 0)
            this.videoListView.setVisibility(View.INVISIBLE);
        else
        {
            this.creationAdapter = new CreationAdapter(this, StorageHelper.getVideoPaths(StorageHelper.appFolder));
            this.videoListView.setAdapter(creationAdapter);
        }

        System.out.println("DD--" + StorageHelper.getVideoPaths(StorageHelper.appFolder));
        System.out.println("DD--" + StorageHelper.getVideoPaths(StorageHelper.appFolder).size());

        videoListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int position, long id)
            {

                String name = StorageHelper.getVideoPaths(StorageHelper.appFolder).get(position);
                videoOpened = true;
                Bundle bundle = new Bundle();
                bundle.putString("key", name);
                // setDataAndType below replaces this raw path URI with a content URI from the
                // provider authority. The read-grant flag lets the receiving player open that URI
                // without file access of its own.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(StorageHelper.getVideoPaths(StorageHelper.appFolder).get(position))
                );
                intent.setDataAndType(FileProvider.getUriForFile(MycreationActivity.this, "dralatec.reversevideo.provider", new File(name)), "video/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try
                {
                    startActivity(intent);
                } catch (ActivityNotFoundException e)
                {
                    Toast.makeText(MycreationActivity.this, "No app can play this video", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.videoListView.setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(android.widget.AdapterView<?> adapterView, final android.view.View view, final int position, long id)
            {
                System.out.println("DDD-");
                AlertDialog.Builder builder = new AlertDialog.Builder(MycreationActivity.this);
                builder.setMessage("Are you sure to delete ?.");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes",
                        new android.content.DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(android.content.DialogInterface dialogInterface, int i)
                            {
                                // Re-queries the listing at confirmation time and deletes the file
                                // at the long-pressed position; a missing file is skipped without
                                // error.
                                String name = StorageHelper.getVideoPaths(StorageHelper.appFolder).get(position);
                                File file = new File(name);
                                if (file.exists())
                                {
                                    file.delete();
                                }
                                videoListView = findViewById(R.id.lstfavouriteVideo);
                                // A new adapter built from a fresh listing makes the removed entry
                                // disappear. When the last video is deleted the list stays visible
                                // but empty.
                                creationAdapter = new CreationAdapter(MycreationActivity.this, StorageHelper.getVideoPaths(StorageHelper.appFolder));
                                videoListView.setAdapter(creationAdapter);
                            }
                        });

                builder.setNegativeButton("No",
                        new android.content.DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int i)
                            {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
                // Returning true consumes the long press, so the item click handler does not also
                // open the video.
                return true;
            }
        });
    }

}
