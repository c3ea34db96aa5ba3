/*
 * Robolectric tests that drive the app from its manifest launcher. They check the video and photo
 * grids' sizes, spans and card contents, grid swapping and its survival across recreation. They
 * also check the intents cards send to the player and photo screens and what those screens show,
 * and that ItemClickHandler drops clicks until the adapter has a listener.
 */
package com.slajedteam.hadelahbrother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.media.grid.ItemClickHandler;
import app.media.grid.MediaAdapter;
import app.media.grid.MediaGridFragment;

@RunWith(RobolectricTestRunner.class)
public class MediaAppTest {

    /** Starts the manifest's launcher activity, as the launcher would. */
    private ActivityController<? extends Activity> start() throws Exception {
        // The launcher is resolved through the package manager rather than named, so the test
        // follows whatever activity the manifest declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.slajedteam.hadelahbrother");
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup();
    }

    private FragmentActivity launch() throws Exception {
        return (FragmentActivity) start().get();
    }

    private RecyclerView grid(FragmentActivity activity) {
        // commit is asynchronous, so pending main-looper work runs first and the fragment is in
        // the container before it is looked up.
        ShadowLooper.idleMainLooper();
        // Reads the fragment's grid field directly.
        return ((MediaGridFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).grid;
    }

    /** Scrolls to card i of the grid and checks what it shows. */
    private View card(RecyclerView grid, int i, int imageId, String name) {
        // RecyclerView binds only positions near the screen. Card 65 of the photo grid has no view
        // holder until it is scrolled to and the looper runs a layout pass.
        grid.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
        View card = grid.findViewHolderForAdapterPosition(i).itemView;
        ImageView image = card.findViewById(R.id.image);
        // Robolectric's drawable shadow records which resource id the image was created from.
        assertEquals(imageId, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(name, ((TextView) card.findViewById(R.id.name)).getText().toString());
        return card;
    }

    private Intent nextStarted() {
        // Returns the next activity intent the application started, here the one sent by a card
        // click.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startShowsVideoGridAndButtonsSwapGrids() throws Exception {
        FragmentActivity activity = launch();
        RecyclerView grid = grid(activity);
        // 22 videos, where position i shows thumb and name number i+1. For example, 0 is
        // thumb1/Vid1 and 21 is thumb22/Vid22.
        assertEquals(22, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        card(grid, 0, R.drawable.thumb1, "Vid1");
        card(grid, 21, R.drawable.thumb22, "Vid22");

        activity.findViewById(R.id.photos).performClick();
        grid = grid(activity);
        // 66 photos with uppercase PIC names, from PIC1 at position 0 to PIC66 at 65.
        assertEquals(66, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        card(grid, 0, R.drawable.pic1, "PIC1");
        card(grid, 65, R.drawable.pic66, "PIC66");

        // Switching back builds a new video grid from scratch.
        activity.findViewById(R.id.videos).performClick();
        assertEquals(22, grid(activity).getAdapter().getItemCount());
    }

    @Test
    public void recreatedActivityKeepsTheChosenGrid() throws Exception {
        ActivityController<? extends Activity> controller = start();
        controller.get().findViewById(R.id.photos).performClick();
        // Runs the committed replace before recreate, so the saved state holds the photo grid.
        ShadowLooper.idleMainLooper();
        controller.recreate();
        assertEquals(66, grid((FragmentActivity) controller.get()).getAdapter().getItemCount());
    }

    @Test
    public void videoCardOpensPlayerThatShowsAndPlaysThatVideo() throws Exception {
        FragmentActivity activity = launch();
        // Position 2 is the third video: thumb3, Vid3 and raw vid3.
        card(grid(activity), 2, R.drawable.thumb3, "Vid3").performClick();

        Intent intent = nextStarted();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Vid3", intent.getStringExtra("NAME"));
        assertEquals(R.drawable.thumb3, intent.getIntExtra("THUMB", 0));
        assertEquals(R.raw.vid3, intent.getIntExtra("VID", 0));

        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        assertEquals("Vid3", ((TextView) player.findViewById(R.id.name)).getText().toString());
        ImageView thumb = player.findViewById(R.id.image);
        assertEquals(R.drawable.thumb3, shadowOf(thumb.getDrawable()).getCreatedFromResId());
        VideoView video = player.findViewById(R.id.video);
        // Matches the URI format PlayerActivity builds from the package name and the raw id.
        assertEquals("android.resource://com.slajedteam.hadelahbrother/" + R.raw.vid3,
                shadowOf(video).getVideoURIString());
        // Reports playing because onCreate already called start.
        assertTrue(video.isPlaying());
        // The prepared callback is fired by hand, since no media loads under Robolectric. It must
        // hide the thumbnail.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, thumb.getVisibility());
    }

    @Test
    public void photoCardOpensPhotoScreenWithThatPicture() throws Exception {
        FragmentActivity activity = launch();
        activity.findViewById(R.id.photos).performClick();
        // Position 40 is the 41st photo, PIC41.
        card(grid(activity), 40, R.drawable.pic41, "PIC41").performClick();

        Intent intent = nextStarted();
        assertEquals(PhotosActivity.class.getName(), intent.getComponent().getClassName());
        PhotosActivity photo = Robolectric.buildActivity(PhotosActivity.class, intent).setup().get();
        assertEquals("PIC41", ((TextView) photo.findViewById(R.id.name)).getText().toString());
        ImageView image = photo.findViewById(R.id.image);
        assertEquals(R.drawable.pic41, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void clickBeforeListenerIsSetIsDropped() {
        // Two items, with the handler bound to position 1.
        MediaAdapter adapter = new MediaAdapter(new String[] {"A", "B"}, new int[] {1, 2});
        ItemClickHandler handler = new ItemClickHandler(adapter, 1);
        // The adapter has no listener yet, so this click must do nothing and must not throw.
        handler.onClick(null);

        final int[] clicked = {-1};
        adapter.listener = new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clicked[0] = position;
            }
        };
        handler.onClick(null);
        // Only the second click reached the listener, carrying the handler's position 1. clicked
        // would stay -1 if no click had arrived.
        assertEquals(1, clicked[0]);
    }
}
