/*
 * Robolectric tests drive ThreeWayContentActivity through its photo, gallery, video and status
 * modes by clicking its views, and check what it stores when content is sent. Each test builds the
 * activity with open(), which passes a colour and a video.duration extra and then runs pending
 * work through TestServer.idle(). Each test clicks through click(), which also idles afterwards. A
 * send that is accepted is detected by the activity finishing, after which the type, text, picture
 * or video is read back from the Constants singleton. A refused send leaves the activity running.
 */
package com.briridex.sinemalar.generator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;
import com.briridex.content.generator.activities.ThreeWayContentActivity;
import com.briridex.content.generator.utils.Constants;
import com.briridex.content.generator.utils.ContentType;
import com.briridex.content.generator.utils.photopickerlib.PickPhotoActivity;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.TestServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The content generator (ThreeWayContentActivity): photo, gallery, video and text modes and their send checks. */
@RunWith(RobolectricTestRunner.class)
public class ContentGeneratorTest {
    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    private static ActivityController<ThreeWayContentActivity> open() throws Exception {
        Intent intent = new Intent().putExtra("color", "#FF7C1527").putExtra("video.duration", 15);
        // setup() takes the activity through create, start, post-create and resume, and visible()
        // makes its window visible before any view is clicked.
        ActivityController<ThreeWayContentActivity> c = Robolectric.buildActivity(ThreeWayContentActivity.class, intent).setup().visible();
        TestServer.idle();
        return c;
    }

    private static void click(Activity a, int id) throws Exception {
        // performClick returns true only if a click listener is set, so a view left without one
        // fails here instead of going unnoticed.
        assertTrue(a.findViewById(id).performClick());
        TestServer.idle();
    }

    @Test
    public void photoIsTakenPreviewedAndSentWithCaption() throws Exception {
        // Closing the controller at the end of the block destroys the activity, so no activity
        // outlives its test.
        try (ActivityController<ThreeWayContentActivity> c = open()) {
            ThreeWayContentActivity a = c.get();
            click(a, R.id.imageViewCapture);
            // A capture in the default photo mode shows the preview image and hides the bottom
            // bar.
            assertEquals(View.VISIBLE, a.findViewById(R.id.imageView).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.linearLayoutBottom).getVisibility());
            ((EditText) a.findViewById(R.id.editText)).setText("Harika film");
            click(a, R.id.textViewSend);
            assertTrue(a.isFinishing());
            assertEquals(ContentType.PHOTO, Constants.getInstance().getType());
            // The captured picture is stored as bytes, so a non-empty array shows that the capture
            // reached the send.
            assertTrue(Constants.getInstance().getPicture().length > 0);
            assertEquals("Harika film", Constants.getInstance().getText());
        }
    }

    @Test
    public void galleryPickOpensThePickerAndSendsThePickedFile() throws Exception {
        try (ActivityController<ThreeWayContentActivity> c = open()) {
            ThreeWayContentActivity a = c.get();
            click(a, R.id.imageViewChooseFromGallery);
            // The gallery button starts PickPhotoActivity for a result, and the shadow hands back
            // that request so the result can be delivered to it.
            ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(PickPhotoActivity.class.getName(), pick.intent.getComponent().getClassName());
            File file = new File(a.getCacheDir(), "picked.png");
            // A real 4 by 4 ARGB_8888 PNG is written to the cache directory, so the path returned
            // below points at an image that can be decoded.
            try (FileOutputStream out = new FileOutputStream(file)) {
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file.getPath());
            // The picked paths come back under the extra key the activity reads, as if the picker
            // returned RESULT_OK with one file.
            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_string_array_list", paths));
            TestServer.idle();
            assertEquals(View.VISIBLE, a.findViewById(R.id.imageView).getVisibility());
            click(a, R.id.textViewSend);
            assertTrue(a.isFinishing());
            assertEquals(ContentType.GALLERY, Constants.getInstance().getType());
            // File.equals compares paths, so the stored file must be exactly the path returned by
            // the picker.
            assertEquals(file, Constants.getInstance().getPictureFile());
        }
    }

    @Test
    public void videoIsSentOnlyWhilePlaying() throws Exception {
        try (ActivityController<ThreeWayContentActivity> c = open()) {
            ThreeWayContentActivity a = c.get();
            click(a, R.id.linearLayoutVideo);
            // In video mode the first capture click starts recording with its countdown visible,
            // and the second click ends it and shows the VideoView.
            click(a, R.id.imageViewCapture);
            assertEquals(View.VISIBLE, a.findViewById(R.id.textViewVideoCountdown).getVisibility());
            click(a, R.id.imageViewCapture);
            VideoView video = a.findViewById(R.id.videoView);
            assertEquals(View.VISIBLE, video.getVisibility());

            click(a, R.id.textViewSend);
            assertFalse("not playing yet", a.isFinishing());

            // Calling the prepared listener that the activity set on the VideoView, with a new
            // MediaPlayer, is what lets the next send go through.
            shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
            click(a, R.id.textViewSend);
            assertTrue(a.isFinishing());
            assertEquals(ContentType.VIDEO, Constants.getInstance().getType());
            // The stored video file and the stored video URI must name the same path.
            assertEquals(Constants.getInstance().getVideo().getPath(), Constants.getInstance().getVideoUri().getPath());
        }
    }

    @Test
    public void statusIsSentOnlyWithNonBlankText() throws Exception {
        try (ActivityController<ThreeWayContentActivity> c = open()) {
            ThreeWayContentActivity a = c.get();
            click(a, R.id.linearLayoutStatus);
            EditText text = a.findViewById(R.id.editText);
            click(a, R.id.textViewSend);
            // An empty text is refused, and so, below, is text made only of spaces.
            assertFalse("empty", a.isFinishing());
            text.setText("   ");
            // Pending main-thread work runs before the next click checks the new text.
            TestServer.idle();
            click(a, R.id.textViewSend);
            assertFalse("blank", a.isFinishing());

            text.setText("Bu akşam sinemadayız");
            TestServer.idle();
            click(a, R.id.textViewSend);
            assertTrue(a.isFinishing());
            assertEquals(ContentType.TEXT, Constants.getInstance().getType());
            assertEquals("Bu akşam sinemadayız", Constants.getInstance().getText());
        }
    }
}
