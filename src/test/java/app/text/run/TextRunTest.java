/*
 * Tests TextRun and its static font helpers. TextRun.create keeps only the first item: a GroupNode
 * becomes a Geometry, which joins its leaves' text and bounds, while a LeafNode becomes PathData,
 * which ignores transforms and uses a default font. resolveFont maps family names to platform
 * families, adds style bits, takes its size from the second argument times the scale, and sets
 * unit 2. isFontAvailable is false for names the lookup cannot find and for the platform default.
 * The geometry tests check a six-value affine transform against measure and getOutline.
 */
package app.text.run;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.text.engine.core.element.Geometry;
import app.text.engine.core.element.PathData;
import app.text.engine.core.host.ParentHost;
import app.text.engine.core.paint.Paint;
import app.text.error.TransformException;
import app.text.model.Bounds;
import app.text.model.Context2;
import app.text.model.Font;
import app.text.model.Measure;
import app.text.node.GroupNode;
import app.text.node.LeafNode;

// Fonts are the platform's own families, which Robolectric offers under native graphics.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextRunTest {

    /**
     * This font's unit is 2, the same unit resolveFont gives its results.
     */
    private static final Font SERIF = new Font("serif", 20f, Typeface.NORMAL, 2);

    private static TextRun create(NodeItem... items) {
        // An empty ParentHost, a new Context2 and Paint::new as the paint factory are all a run
        // needs here.
        return TextRun.create(new ParentHost() { }, new Context2(), Paint::new, items);
    }

    private static LeafNode leaf(String name, String text, Font font, float x) {
        // Each leaf is 50 wide and 20 high at x, so two leaves at 0 and 50 span 100.
        return new LeafNode(name, text, font, new Bounds(x, 0, 50, 20));
    }

    @Test
    public void resolveFontTakesMappingAndScalesSize() {
        // "arial narrow bold" maps to sans-serif-condensed. Its bold bit joins ITALIC to make
        // BOLD_ITALIC, the size is 10 × 1.5 = 15, and the unit changes from 3 to 2.
        Font font = TextRun.resolveFont(new Font("arial narrow bold", 10f, Typeface.ITALIC, 3), 10f, 1.5);

        assertEquals("sans-serif-condensed", font.getName());
        assertEquals(Typeface.BOLD_ITALIC, font.getStyle());
        assertEquals(15f, font.getSize(), 0f);
        assertEquals(2, font.getUnit());
        assertTrue(TextRun.isFontAvailable(font));
        // renameFont changes only the name and keeps size, style and unit.
        Font renamed = TextRun.renameFont(font, "serif");
        assertEquals("serif", renamed.getName());
        assertEquals(15f, renamed.getSize(), 0f);
        assertEquals(Typeface.BOLD_ITALIC, renamed.getStyle());
        assertEquals(2, renamed.getUnit());
    }

    @Test
    public void createReadsFirstGroupAndMeasuresThroughTransform() {
        GroupNode group = new GroupNode("title", leaf("a", "Hello ", SERIF, 0), leaf("b", "world", SERIF, 50));
        // The trailing leaf is ignored because only the first item decides the node.
        TextRun run = create(group, leaf("later", "x", SERIF, 0));

        assertTrue(run.getNode() instanceof Geometry);
        // The text joins the leaf texts in order: "Hello " + "world".
        assertEquals("Hello world", run.getText());
        assertEquals("title", run.getName());
        // The group's font is the first leaf's own Font instance, not a copy.
        assertSame(SERIF, run.getFont());
        assertEquals(100f, run.getBounds().getWidth(), 0f);
        Measure plain = run.measure();
        assertTrue(plain.getWidth() > 0 && plain.getHeight() > 0);

        // The values are a, b, c, d, e, f of x' = a·x + c·y + e and y' = b·x + d·y + f: a scale of
        // 2 and a shift of (5, 7).
        double[] matrix = {2, 0, 0, 2, 5, 7};
        run.setTransform(matrix);
        assertArrayEquals(matrix, run.getTransform(), 0);
        assertEquals(plain.getWidth() * 2, run.measure().getWidth(), 0.01f);
        // The 100 × 20 box becomes 200 × 40 shifted by (5, 7), with corners (5,7), (205,7),
        // (205,47) and (5,47).
        assertArrayEquals(new float[]{5, 7, 205, 7, 205, 47, 5, 47}, run.getOutline().getPoints(), 0f);

        TextRun copy = (TextRun) run.clone();
        // A clone shares the node instance with the original.
        assertSame(run.getNode(), copy.getNode());
        run.dispose();
        // dispose drops the paint.
        assertNull(run.getPaint());
    }

    @Test
    public void mappedFamilyFallsBackOnlyWhenMissing() {
        // "Cambria" resolves to serif, while "Caladea" keeps its own name.
        assertEquals("serif", TextRun.resolveFont(new Font("Cambria", 12f, 0, 3), 12f, 1).getName());
        assertEquals("Caladea", TextRun.resolveFont(new Font("Caladea", 12f, 0, 3), 12f, 1).getName());
    }

    @Test
    public void mappingOnlyAddsStyleBits() {
        // The mapping's bold is already in BOLD_ITALIC, so the style stays BOLD_ITALIC: bits are
        // only added, never cleared.
        Font font = TextRun.resolveFont(new Font("Arial Narrow", 12f, Typeface.BOLD_ITALIC, 3), 12f, 1);

        assertEquals("sans-serif-condensed", font.getName());
        assertEquals(Typeface.BOLD_ITALIC, font.getStyle());
    }

    @Test
    public void nearZeroScaleKeepsSize() {
        // A scale this close to zero, in either sign, leaves the size at the argument's 12 instead
        // of 0.006.
        assertEquals(12f, TextRun.resolveFont(SERIF, 12f, 0.0005).getSize(), 0f);
        assertEquals(12f, TextRun.resolveFont(SERIF, 12f, -0.0005).getSize(), 0f);
    }

    @Test
    public void fontUnavailableWhenLookupFallsBackOrIsPlatformDefault() {
        assertFalse(TextRun.isFontAvailable(new Font("no such family", 12f, 0, 2)));
        // sans-serif resolves, but it is the platform default, so it does not count as available.
        assertFalse(TextRun.isFontAvailable(new Font("sans-serif", 12f, 0, 2)));
        assertTrue(TextRun.isFontAvailable(new Font("times new roman", 12f, 0, 2)));
    }

    @Test
    public void wrongMatrixLengthThrows() {
        TextRun geometry = create(new GroupNode("g", leaf("a", "A", SERIF, 0)));
        TextRun path = create(leaf("p", "B", null, 0));

        // A Geometry needs exactly six matrix values, so four throws.
        assertThrows(TransformException.class, () -> geometry.setTransform(new double[4]));
        // PathData ignores transforms, yet a length other than six still throws.
        assertThrows(TransformException.class, () -> path.setTransform(new double[7]));
    }

    @Test
    public void pathDataIgnoresSetTransformAndUsesDefaults() {
        TextRun run = create(leaf("p", "B", null, 0), new GroupNode("g", leaf("a", "A", SERIF, 0)));

        assertTrue(run.getNode() instanceof PathData);
        run.setTransform(new double[]{3, 0, 0, 3, 1, 1});
        // A valid matrix is accepted but dropped, so the transform stays the identity.
        assertArrayEquals(new double[]{1, 0, 0, 1, 0, 0}, run.getTransform(), 0);
        assertEquals(0f, run.measure().getWidth(), 0f);
        // A leaf with no font gets Arial, size 10, unit 3.
        Font font = run.getFont();
        assertEquals("Arial", font.getName());
        assertEquals(10f, font.getSize(), 0f);
        assertEquals(3, font.getUnit());
    }
}
