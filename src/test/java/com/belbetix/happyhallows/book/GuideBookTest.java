/*
 * Drives the guide book screen through the client, rendering it into a recording GuiGraphics and
 * clicking where texts were drawn. A render lists the blits and texts in drawing order. The first
 * two texts are the arrow buttons, which chapterTexts drops. Helpers find a drawn text by its
 * string and click just inside its position, so the tests follow the layout as the screen draws
 * it. The second test reaches the screen's private book by reflection to add chapters whose files
 * fail to load.
 */
package com.belbetix.happyhallows.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.happyhallows.TestGame;
import com.belbetix.happyhallows.book.client.GuideBook;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class GuideBookTest {
    // The book is 280 x 180, centred in the 427 x 240 GUI.
    private static final int LEFT = 73;
    /**
     * (427 - 280) / 2 = 73.5, which rounds down to 73 for LEFT, and (240 - 180) / 2 = 30 gives
     * TOP.
     */
    private static final int TOP = 30;

    @Test
    void contentsOpenChaptersAndPagesTurn() {
        HHGuideBookScreen screen = open();
        assertEquals("Hallowed Handbook", screen.getTitle().getString());
        GuiGraphics contents = render(screen);
        // The first blit is the book background, drawn at the book's corner at full size.
        GuiGraphics.DrawnBlit background = contents.blits.get(0);
        assertEquals(List.of(LEFT, TOP, 280, 180), List.of(background.x(), background.y(), background.width(), background.height()));
        assertTrue(exists(background.texture()));
        List<String> titles = List.of("Introduction", "Building Blocks", "Coffin", "Crystal Ball", "Decorative Lighting", "Fences",
                "Fall Sweets and Treats", "Gravestones", "Fun Items", "Mantel Decorations", "Halloween, Mobs, and You",
                "New Content: Ghosts", "Crystal Ball Spoilers", "Author's note");
        for (int i = 0; i < titles.size(); i++) {
            // The first seven titles form the left column at x 93 (LEFT + 20), and the rest form
            // the right column at x 233 (LEFT + 160). The x is read from the translation of the
            // text's pose.
            assertEquals(i < 7 ? LEFT + 20 : LEFT + 160, (int) text(contents, titles.get(i)).pose().m30(), titles.get(i));
        }

        click(screen, text(contents, "Coffin"));
        GuiGraphics page = render(screen);
        // The order is the back link, then the chapter title, then the page's own texts, then the
        // page counter.
        assertEquals(List.of("<< Table of Contents", "Coffin", "Coffin", "Coffin", "1/2"), chapterTexts(page));
        assertTrue(exists(page.blits.get(1).texture()), page.blits.get(1).texture().toString());

        // The ">" button lies outside the book: 73 + 280 + 11 = 364 is right of the book's right
        // edge at 353.
        screen.mouseClicked(LEFT + 280 + 11, TOP + 141, 0); // ">"
        assertEquals(List.of("<< Table of Contents", "Coffin", "Craft Coffin", "Craft Coffin", "2/2"), chapterTexts(render(screen)));
        screen.mouseClicked(LEFT + 275, TOP + 90, 0); // the right strip: next chapter
        // From the last page of Coffin, the right strip opens the next chapter at its first page,
        // not a further page of Coffin.
        assertEquals(List.of("Crystal Ball", "Crystal Ball", "Crystal Ball", "1/1"), chapterTexts(render(screen)).subList(1, 5));
        screen.mouseClicked(LEFT - 29, TOP + 141, 0); // "<"
        // "<" at 73 - 29 = 44 goes from Crystal Ball's only page back to the last page of Coffin.
        assertEquals("2/2", chapterTexts(render(screen)).get(4));
        screen.mouseClicked(LEFT + 5, TOP + 90, 0); // the left strip
        // From Coffin's page 2/2, the left strip goes back to page 1/2.
        assertEquals("1/2", chapterTexts(render(screen)).get(4));

        // The link's position comes from the earlier render of the chapter page, so this click
        // only works while the link keeps the same place on every chapter page.
        click(screen, text(page, "<< Table of Contents"));
        // Index 2 is the first text after the two arrow buttons.
        assertEquals("Table of Contents", render(screen).texts.get(2).text());
    }

    @Test
    void aMissingOrBrokenChapterFileShowsTheErrorPage() throws Exception {
        HHGuideBookScreen screen = open();
        // The book is held in a private field, so reflection is the only way to add test chapters
        // to the open screen.
        Field bookData = HHGuideBookScreen.class.getDeclaredField("bookData");
        bookData.setAccessible(true);
        GuideBook book = (GuideBook) bookData.get(screen);
        book.addChapter(new GuideBook.Chapter("Missing", "missing", "missing_chapter.json"));
        book.addChapter(new GuideBook.Chapter("Broken", "broken", "broken_chapter.json"));

        // The contents page is rendered again so the new chapter titles have positions to click.
        click(screen, text(render(screen), "Missing"));
        assertEquals(List.of("<< Table of Contents", "Missing", "Chapter Unavailable", "This chapter's file", "could not be loaded.", "1/1"),
                chapterTexts(render(screen)));
        // Broken was added after Missing, so the right strip moves to it.
        screen.mouseClicked(LEFT + 275, TOP + 90, 0);
        // sublist(1, 6) skips the back link and keeps the title, the three error lines and the
        // page counter.
        assertEquals(List.of("Broken", "Chapter Unavailable", "This chapter's file", "could not be parsed.", "1/1"),
                chapterTexts(render(screen)).subList(1, 6));
    }

    private static HHGuideBookScreen open() {
        // Starting the server first starts the mod, which provides the screen's resources and the
        // Minecraft instance.
        TestGame.server();
        Minecraft.getInstance().setScreen(new HHGuideBookScreen());
        // The screen is read back from Minecraft so the tests use whatever setScreen actually
        // installed.
        return (HHGuideBookScreen) Minecraft.getInstance().screen;
    }

    private static GuiGraphics render(HHGuideBookScreen screen) {
        GuiGraphics graphics = new GuiGraphics();
        // The mouse position is 0, 0 and the partial tick is 0, so no hover state comes into play.
        screen.render(graphics, 0, 0, 0);
        return graphics;
    }

    /** The texts drawn on the book, without the two arrow buttons drawn before it. */
    private static List<String> chapterTexts(GuiGraphics graphics) {
        return graphics.texts.subList(2, graphics.texts.size()).stream().map(GuiGraphics.DrawnText::text).toList();
    }

    private static GuiGraphics.DrawnText text(GuiGraphics graphics, String text) {
        // When the text is missing, the AssertionError names it.
        return graphics.texts.stream().filter(t -> t.text().equals(text)).findFirst().orElseThrow(() -> new AssertionError(text));
    }

    private static void click(HHGuideBookScreen screen, GuiGraphics.DrawnText text) {
        // The click lands one pixel right of and below the text's origin, inside its area, and
        // mouseClicked must report that it handled the click.
        assertTrue(screen.mouseClicked(text.pose().m30() + 1, text.pose().m31() + 1, 0));
    }

    private static boolean exists(ResourceLocation texture) {
        // Checks that the texture resolves through the client's resource manager.
        return Minecraft.getInstance().getResourceManager().getResource(texture).isPresent();
    }
}
