/*
 * Checks that each view binding listed in BINDINGS inflates its layout under AppTheme, with every
 * public field holding a view of its declared type, and that bind reports a missing required view.
 * The first test uses reflection only: it calls each class's static inflate(LayoutInflater), then
 * reads the root and each public field. The second test inflates a layout, detaches one view from
 * the tree and calls bind on what is left. It then expects a NullPointerException whose message
 * names that view's full resource id.
 */
package com.qualanix.artbook.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.qualanix.artbook.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every layout through its binding under AppTheme.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  /**
   * The list is kept by hand, so a binding class left out here is never inflated by the first
   * test. Each entry is inflated on its own, so their order does not matter.
   */
  private static final Class<?>[] BINDINGS = {ActivityDeleteAccountBinding.class,
      ActivityGameBinding.class, ActivityGdrpBinding.class, ActivityMainMenuBinding.class,
      BottomReportSheetBinding.class, ColorButtonBinding.class, CommentLineViewBinding.class,
      CommentsListHeaderViewBinding.class, ControlsOverColoringAreaBinding.class,
      FeedbackConfirmationToastBinding.class, FragmentCategoriesSheetListBinding.class,
      FragmentCategoriesSheetListItemBinding.class, FragmentThumbItemListBinding.class,
      HorizontalColorSelectionAreaBinding.class, LibraryAppBannerLayoutBinding.class,
      LibraryAppPromoBannerLayoutBinding.class, LibraryLoadInProgressViewBinding.class,
      LoadInProgressViewBinding.class, LogoWireframeBinding.class,
      MyWorkLoadInProgressViewBinding.class, PickAColorToastViewBinding.class,
      WorkInProgressViewBinding.class};

  /**
   * Wrapping the application in a ContextThemeWrapper makes theme attributes used by the layouts
   * resolve against AppTheme. JUnit builds a new test object for each test method, so each test
   * gets its own inflater.
   */
  private final LayoutInflater inflater = LayoutInflater.from(
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

  @Test
  public void everyBindingInflatesWithEachViewOfItsType() throws Exception {
    for (Class<?> type : BINDINGS) {
      // The receiver is null because inflate is static. A listed class without
      // inflate(LayoutInflater) throws NoSuchMethodException here, which fails the test.
      Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
      View root = ((ViewBinding) binding).getRoot();
      // getMethod picks the getRoot with the most specific return type, so the root is checked
      // against the binding's declared root class, not just View.
      assertTrue(type.getSimpleName(), type.getMethod("getRoot").getReturnType().isInstance(root));
      // getFields returns public fields only, including inherited ones. Each field is read from
      // the inflated binding and named in the failure message.
      for (Field field : type.getFields()) {
        // isInstance is false for null, so this checks presence and type at once.
        assertTrue(type.getSimpleName() + "." + field.getName(),
            field.getType().isInstance(field.get(binding)));
      }
    }
  }

  @Test
  public void bindNamesTheFirstMissingView() {
    // With a null parent, inflate returns the layout's root unattached, so the test can freely
    // change the tree before binding it.
    View game = inflater.inflate(R.layout.activity_game, null);
    // Once the view is detached, looking up its id from the root finds nothing, so bind has to
    // fail on it.
    remove(game, R.id.shareTextView);
    assertMissing("shareTextView", () -> ActivityGameBinding.bind(game));

    // A view missing inside an included layout is reported by the nested bind.
    View gdrp = inflater.inflate(R.layout.activity_gdrp, null);
    // This id lies inside a layout that activity_gdrp includes, so the missing view is reported by
    // the nested bind rather than by ActivityGdrpBinding's own lookups.
    remove(gdrp, R.id.splashLogoWireframeImageView2);
    assertMissing("splashLogoWireframeImageView2", () -> ActivityGdrpBinding.bind(gdrp));

    // An empty FrameLayout holds no children, so bind fails at the first id it looks up, which
    // must be textView3.
    View empty = new FrameLayout(inflater.getContext());
    assertMissing("textView3", () -> PickAColorToastViewBinding.bind(empty));
  }

  /**
   * The view must exist and must have a parent. For the root itself, or for an absent id, this
   * throws instead of removing anything.
   */
  private static void remove(View root, int id) {
    View view = root.findViewById(id);
    ((ViewGroup) view.getParent()).removeView(view);
  }

  /**
   * The whole message is compared, including the package-qualified resource name, so renaming the
   * package or the id changes the expected text.
   */
  private static void assertMissing(String id, Runnable bind) {
    NullPointerException e = assertThrows(NullPointerException.class, bind::run);
    assertEquals("Missing required view with ID: com.qualanix.artbook:id/" + id, e.getMessage());
  }
}
