/*
 * Shows a two-column grid of either 22 videos or 66 photos, chosen by the videoMode flag in the
 * fragment arguments. Each branch builds a fixed array of items, copies their captions and
 * thumbnail ids into parallel arrays for MediaAdapter, and installs a click listener that looks up
 * the tapped position in the same item array. A tap starts PlayerActivity with the video's name,
 * thumbnail and video ids, or PhotosActivity with the photo's name and image id. The lists live in
 * code and are rebuilt on every onCreateView.
 */
package app.media.grid;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.slajedteam.hadelahbrother.PhotosActivity;
import com.slajedteam.hadelahbrother.PlayerActivity;
import com.slajedteam.hadelahbrother.R;

public class MediaGridFragment extends Fragment {

    /**
     * Root view of this fragment, replaced by a fresh inflation each time onCreateView runs.
     */
    public RecyclerView grid;
    /**
     * Rebuilt on each onCreateView together with its click listener.
     */
    public MediaAdapter adapter;
    /**
     * Set by the constructor and overwritten from the arguments in onCreateView, so the bundle
     * decides which list is shown.
     */
    public boolean videoMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the key were missing, getBoolean returns false and the photo list is shown.
        videoMode = getArguments().getBoolean("videoMode");

        if (videoMode) {
            // The layout's root must be a RecyclerView or this cast throws; the photo branch
            // inflates the same layout.
            grid = (RecyclerView) inflater.inflate(R.layout.fragment_thumbs,  container, false);

            // Final so the anonymous listener below can capture it; clicks index into this array
            // directly.
            final VideoItem[] items = {
                    new VideoItem("Vid1", R.drawable.thumb1, R.raw.vid1),
                    new VideoItem("Vid2", R.drawable.thumb2, R.raw.vid2),
                    new VideoItem("Vid3", R.drawable.thumb3, R.raw.vid3),
                    new VideoItem("Vid4", R.drawable.thumb4, R.raw.vid4),
                    new VideoItem("Vid5", R.drawable.thumb5, R.raw.vid5),
                    new VideoItem("Vid6", R.drawable.thumb6, R.raw.vid6),
                    new VideoItem("Vid7", R.drawable.thumb7, R.raw.vid7),
                    new VideoItem("Vid8", R.drawable.thumb8, R.raw.vid8),
                    new VideoItem("Vid9", R.drawable.thumb9, R.raw.vid9),
                    new VideoItem("Vid10", R.drawable.thumb10, R.raw.vid10),
                    new VideoItem("Vid11", R.drawable.thumb11, R.raw.vid11),
                    new VideoItem("Vid12", R.drawable.thumb12, R.raw.vid12),
                    new VideoItem("Vid13", R.drawable.thumb13, R.raw.vid13),
                    new VideoItem("Vid14", R.drawable.thumb14, R.raw.vid14),
                    new VideoItem("Vid15", R.drawable.thumb15, R.raw.vid15),
                    new VideoItem("Vid16", R.drawable.thumb16, R.raw.vid16),
                    new VideoItem("Vid17", R.drawable.thumb17, R.raw.vid17),
                    new VideoItem("Vid18", R.drawable.thumb18, R.raw.vid18),
                    new VideoItem("Vid19", R.drawable.thumb19, R.raw.vid19),
                    new VideoItem("Vid20", R.drawable.thumb20, R.raw.vid20),
                    new VideoItem("Vid21", R.drawable.thumb21, R.raw.vid21),
                    new VideoItem("Vid22", R.drawable.thumb22, R.raw.vid22),
            };

            // names[i] and ids[i] are copied from items[i] in order, so an adapter position is
            // also a valid index here; for example, position 3 shows Vid4's caption and thumb4.
            String[] names = new String[items.length];
            int[] ids = new int[items.length];
            final int[] videoIds = new int[items.length]; // video resource ids, filled but not used
            for (int i = 0; i < items.length; i++) {
                names[i] = items[i].title;
                ids[i] = items[i].thumbResId;
                videoIds[i] = items[i].videoResId;
            }

            // Two columns, so the 22 videos fill 11 rows.
            grid.setLayoutManager(new GridLayoutManager(getContext(), 2));

            // The adapter gets only captions and thumbnail ids; the video ids stay in items.
            adapter = new MediaAdapter(names, ids);
            grid.setAdapter(adapter);

            // Assigned after setAdapter, which works because ItemClickHandler reads
            // adapter.listener when the click happens, not when the card is bound.
            adapter.listener =  new MediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // getActivity() is the Intent's context while getContext() starts it; both
                    // refer to the host while the fragment is attached.
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    // The extras carry the item's values, not its position, so the receiving
                    // screen needs no access to this array.
                    intent.putExtra("NAME", items[position].title);
                    intent.putExtra("THUMB", items[position].thumbResId);
                    intent.putExtra("VID", items[position].videoResId);
                    getContext().startActivity(intent);
                }
            };
        } else {
            grid = (RecyclerView) inflater.inflate(R.layout.fragment_thumbs,  container, false);

            // Each of the 66 photos pairs a drawable id with its caption; the listener captures
            // this array as items is captured above.
            final ImageItem[] photos = {
                    new ImageItem(R.drawable.pic1, "PIC1"),
                    new ImageItem(R.drawable.pic2, "PIC2"),
                    new ImageItem(R.drawable.pic3, "PIC3"),
                    new ImageItem(R.drawable.pic4, "PIC4"),
                    new ImageItem(R.drawable.pic5, "PIC5"),
                    new ImageItem(R.drawable.pic6, "PIC6"),
                    new ImageItem(R.drawable.pic7, "PIC7"),
                    new ImageItem(R.drawable.pic8, "PIC8"),
                    new ImageItem(R.drawable.pic9, "PIC9"),
                    new ImageItem(R.drawable.pic10, "PIC10"),
                    new ImageItem(R.drawable.pic11, "PIC11"),
                    new ImageItem(R.drawable.pic12, "PIC12"),
                    new ImageItem(R.drawable.pic13, "PIC13"),
                    new ImageItem(R.drawable.pic14, "PIC14"),
                    new ImageItem(R.drawable.pic15, "PIC15"),
                    new ImageItem(R.drawable.pic16, "PIC16"),
                    new ImageItem(R.drawable.pic17, "PIC17"),
                    new ImageItem(R.drawable.pic18, "PIC18"),
                    new ImageItem(R.drawable.pic19, "PIC19"),
                    new ImageItem(R.drawable.pic20, "PIC20"),
                    new ImageItem(R.drawable.pic21, "PIC21"),
                    new ImageItem(R.drawable.pic22, "PIC22"),
                    new ImageItem(R.drawable.pic23, "PIC23"),
                    new ImageItem(R.drawable.pic24, "PIC24"),
                    new ImageItem(R.drawable.pic25, "PIC25"),
                    new ImageItem(R.drawable.pic26, "PIC26"),
                    new ImageItem(R.drawable.pic27, "PIC27"),
                    new ImageItem(R.drawable.pic28, "PIC28"),
                    new ImageItem(R.drawable.pic29, "PIC29"),
                    new ImageItem(R.drawable.pic30, "PIC30"),
                    new ImageItem(R.drawable.pic31, "PIC31"),
                    new ImageItem(R.drawable.pic32, "PIC32"),
                    new ImageItem(R.drawable.pic33, "PIC33"),
                    new ImageItem(R.drawable.pic34, "PIC34"),
                    new ImageItem(R.drawable.pic35, "PIC35"),
                    new ImageItem(R.drawable.pic36, "PIC36"),
                    new ImageItem(R.drawable.pic37, "PIC37"),
                    new ImageItem(R.drawable.pic38, "PIC38"),
                    new ImageItem(R.drawable.pic39, "PIC39"),
                    new ImageItem(R.drawable.pic40, "PIC40"),
                    new ImageItem(R.drawable.pic41, "PIC41"),
                    new ImageItem(R.drawable.pic42, "PIC42"),
                    new ImageItem(R.drawable.pic43, "PIC43"),
                    new ImageItem(R.drawable.pic44, "PIC44"),
                    new ImageItem(R.drawable.pic45, "PIC45"),
                    new ImageItem(R.drawable.pic46, "PIC46"),
                    new ImageItem(R.drawable.pic47, "PIC47"),
                    new ImageItem(R.drawable.pic48, "PIC48"),
                    new ImageItem(R.drawable.pic49, "PIC49"),
                    new ImageItem(R.drawable.pic50, "PIC50"),
                    new ImageItem(R.drawable.pic51, "PIC51"),
                    new ImageItem(R.drawable.pic52, "PIC52"),
                    new ImageItem(R.drawable.pic53, "PIC53"),
                    new ImageItem(R.drawable.pic54, "PIC54"),
                    new ImageItem(R.drawable.pic55, "PIC55"),
                    new ImageItem(R.drawable.pic56, "PIC56"),
                    new ImageItem(R.drawable.pic57, "PIC57"),
                    new ImageItem(R.drawable.pic58, "PIC58"),
                    new ImageItem(R.drawable.pic59, "PIC59"),
                    new ImageItem(R.drawable.pic60, "PIC60"),
                    new ImageItem(R.drawable.pic61, "PIC61"),
                    new ImageItem(R.drawable.pic62, "PIC62"),
                    new ImageItem(R.drawable.pic63, "PIC63"),
                    new ImageItem(R.drawable.pic64, "PIC64"),
                    new ImageItem(R.drawable.pic65, "PIC65"),
                    new ImageItem(R.drawable.pic66, "PIC66"),
            };

            // Same index-for-index parallel copy as in the video branch.
            String[] names = new String[photos.length];
            int[] ids = new int[photos.length];
            for (int i = 0; i < photos.length; i++) {
                names[i] = photos[i].name;
                ids[i] = photos[i].resourceId;
            }

            // Here the adapter is set before the layout manager, the reverse of the video branch;
            // both happen before the view is returned, so either order gives the same two-column
            // grid, 33 rows for 66 photos.
            adapter = new MediaAdapter(names, ids);
            grid.setAdapter(adapter);

            grid.setLayoutManager(new GridLayoutManager(getContext(), 2));

            // A tap on position p sends photos[p]'s caption and drawable id; the adapter only
            // offers positions below photos.length.
            adapter.listener =  new MediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getActivity(), PhotosActivity.class);
                    intent.putExtra("IMAGE_NAME", photos[position].name);
                    intent.putExtra("IMAGE_ID", photos[position].resourceId);
                    getContext().startActivity(intent);
                }
            };
        }

        // The RecyclerView itself is the root view handed to the framework.
        return grid;
    }

    /**
     * The framework recreates a restored fragment through this constructor and then hands back
     * its saved arguments.
     */
    public MediaGridFragment() {
        this(false);
    }

    /**
     * videoMode is kept in the arguments too, so a recreated fragment keeps it; each onCreateView
     * reads it from there to pick the list.
     */
    public MediaGridFragment(boolean videoMode) {
        this.videoMode = videoMode;
        // setArguments runs here, before the fragment can be added, because the framework rejects
        // new arguments once the fragment's state is saved.
        Bundle arguments = new Bundle();
        arguments.putBoolean("videoMode", videoMode);
        setArguments(arguments);
    }
}
