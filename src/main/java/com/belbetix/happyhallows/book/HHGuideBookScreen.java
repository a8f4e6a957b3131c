package com.belbetix.happyhallows.book;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.belbetix.happyhallows.HappyHallows;
import com.belbetix.happyhallows.book.client.ChapterContents;
import com.belbetix.happyhallows.book.client.GuideBook;
import com.mojang.logging.LogUtils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.slf4j.Logger;

/**
 * Represents the in-game screen for the Happy Hallows Guide Book.
 * This screen renders the book's background, table of contents, individual chapter pages,
 * and handles user interaction for navigation. It loads its data from JSON resources
 * provided by the 'happyhallows' namespace.
 */
public class HHGuideBookScreen extends Screen {


    //--------------------------------------------------------------------------------------------------

    private static final Logger LOGGER = LogUtils.getLogger();

    //--------------------------------------------------------------------------------------------------

    // Resource path for the book's background texture.
    private static final ResourceLocation BOOK_BACKGROUND =
            ResourceLocation.fromNamespaceAndPath("happyhallows", "textures/gui/guide/book_background.png");

    // Default dimensions of the book background texture.
    private static final int BOOK_TEXTURE_WIDTH = 280;
    private static final int BOOK_TEXTURE_HEIGHT = 180;

    //--------------------------------------------------------------------------------------------------
    // --- Text Rendering Constants (Adjust these for tweaking layout/size) ---
    // Scale applied to all rendered text
    private static final float TEXT_SCALE_FACTOR = 0.82f;

    // Multiplier applied to the line height between lines
    private static final float LINE_SPACING_MULTIPLIER = 1.4f;

    // Horizontal padding for text content from the left edge of the right page (chapter text)
    // And from the left edge of the book for the "Back to TOC" button
    private static final int LEFT_PAGE_HORIZONTAL_PADDING = 20;
    // Horizontal padding for right-aligned content from the right edge of the book/page
    private static final int RIGHT_PAGE_HORIZONTAL_PADDING = 20;

    //--------------------------------------------------------------------------------------------------

    // Holds all book data parsed from JSON.
    private GuideBook bookData;
    // Index of the currently displayed chapter.
    private int currentChapterIndex = 0;
    // Index of the currently displayed page within the current chapter.
    private int currentPageIndex = 0;
    // Stores the content of the currently loaded chapter.
    private ChapterContents currentChapterContents;

    // Determines whether to display the table of contents or a chapter.
    private boolean isTableOfContents = true;

    // Stores clickable areas for Table of Contents entries (bounding boxes in screen coordinates).
    private List<ChapterClickableArea> clickableChapterAreas = new ArrayList<>();
    //--------------------------------------------------------------------------------------------------

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    //--------------------------------------------------------------------------------------------------

    public HHGuideBookScreen() {
        super(Component.translatable("happyhallows.guide_book.title"));

        try (Reader reader = new InputStreamReader(
                Minecraft.getInstance().getResourceManager()
                        .getResource(ResourceLocation.fromNamespaceAndPath("happyhallows", "books/guide_book.json"))
                        .orElseThrow(() -> new IllegalStateException("Guide book JSON not found for happyhallows:books/guide_book.json"))
                        .open(),
                StandardCharsets.UTF_8)) {

            // A null result is caught by the check below.
            bookData = GSON.fromJson(new JsonReader(reader), GuideBook.class);

            if (bookData == null || bookData.getChapters() == null || bookData.getChapters().isEmpty()) {
                // Thrown inside the try, so an empty or chapterless book goes to the same fallback
                // as a missing or unreadable file.
                throw new IllegalStateException("Guide book JSON is empty or malformed: " + (bookData != null ? "Empty chapters" : "Null bookData"));
            }
            // Load the content of the first chapter (or the current chapter if loaded from a state)
            loadCurrentChapterContents();

        } catch (Exception e) {
            LOGGER.error("Failed to load main guide_book.json: {}", e.getMessage());
            e.printStackTrace();
            // Fallback: Create a simple error book if main book JSON fails
            bookData = new GuideBook();
            // Only the title is shown from this entry; if it is reloaded, for example by picking
            // it in the contents, books/error_chapter_content.json is looked up, and when that
            // can't be opened loadCurrentChapterContents shows its load-failed page.
            GuideBook.Chapter errorChapterEntry = new GuideBook.Chapter(
                    Component.translatable("happyhallows.guide_book.error.title").getString(),
                    "error_chapter_id",
                    "error_chapter_content.json"
            );
            bookData.addChapter(errorChapterEntry);
            // The error page is built in memory rather than read from a file, so the screen has
            // something to show even when no resources load.
            currentChapterContents = new ChapterContents();
            currentChapterContents.addPage(new GuideBook.Page("error", "happyhallows.guide_book.error.page_title", null,
                    List.of(new GuideBook.Page.ContentElement("text", "happyhallows.guide_book.error.message", null, null, null, null, null))));
            currentPageIndex = 0;
            currentChapterIndex = 0;
        }
    }

    //--------------------------------------------------------------------------------------------------

    /**
     * Loads the content of the current chapter from its respective JSON file.
     */
    private void loadCurrentChapterContents() {
        // An out-of-range index gets an empty ChapterContents rather than null; renderChapterPage
        // then shows the no-content message. currentPageIndex is left untouched on this path.
        if (bookData == null || bookData.getChapters().isEmpty() || currentChapterIndex >= bookData.getChapters().size()) {
            currentChapterContents = new ChapterContents(); // Ensure it's never null
            return;
        }

        GuideBook.Chapter chapterToLoad = bookData.getChapters().get(currentChapterIndex);
        // Chapter files are relative to books/ in the happyhallows namespace, e.g. "intro.json"
        // resolves to happyhallows:books/intro.json.
        String chapterFilePath = "books/" + chapterToLoad.getFile(); // Assuming chapter files are directly under books/
        ResourceLocation chapterResourceLocation = ResourceLocation.fromNamespaceAndPath("happyhallows", chapterFilePath);

        // A missing file makes requireNonNull throw a NullPointerException with this message,
        // which lands in the general catch and yields the load-failed page.
        try (Reader reader = new InputStreamReader(
                Objects.requireNonNull(Minecraft.getInstance().getResourceManager().getResource(chapterResourceLocation).orElse(null), "Chapter file not found: " + chapterResourceLocation)
                        .open(),
                StandardCharsets.UTF_8)) {

            this.currentChapterContents = GSON.fromJson(new JsonReader(reader), ChapterContents.class);
            // Null, missing pages and zero pages all become a one-page error chapter, so later
            // code can index page 0.
            if (this.currentChapterContents == null || this.currentChapterContents.getPages() == null || this.currentChapterContents.getPages().isEmpty()) {
                HappyHallows.LOGGER.warn("Chapter content JSON is empty or malformed for chapter file: {}. Displaying fallback error page.", chapterResourceLocation);
                this.currentChapterContents = new ChapterContents();
                this.currentChapterContents.addPage(new GuideBook.Page("error", "happyhallows.guide_book.error.chapter_title", null,
                        List.of(new GuideBook.Page.ContentElement("text", "happyhallows.guide_book.error.chapter_content_empty", null, null, null, null, null))));
            }
        } catch (JsonSyntaxException e) {
            // This catch must stay ahead of the general one so a parse error gets its own message
            // key.
            HappyHallows.LOGGER.error("Failed to parse chapter content JSON for {}: {}", chapterResourceLocation, e.getMessage());
            e.printStackTrace();
            this.currentChapterContents = new ChapterContents();
            this.currentChapterContents.addPage(new GuideBook.Page("error", "happyhallows.guide_book.error.chapter_title", null,
                    List.of(new GuideBook.Page.ContentElement("text", "happyhallows.guide_book.error.chapter_parse_failed", null, null, null, null, null))));
        } catch (Exception e) {
            HappyHallows.LOGGER.error("Failed to load chapter content JSON from {} (general error): {}", chapterResourceLocation, e.getMessage());
            e.printStackTrace();
            this.currentChapterContents = new ChapterContents();
            this.currentChapterContents.addPage(new GuideBook.Page("error", "happyhallows.guide_book.error.chapter_title", null,
                    List.of(new GuideBook.Page.ContentElement("text", "happyhallows.guide_book.error.chapter_load_failed", null, null, null, null, null))));
        }

        if (this.currentChapterContents == null || this.currentChapterContents.getPages().isEmpty()) {
            this.currentPageIndex = 0;
        } else {
            // Keeps the page inside the new chapter, e.g. index 4 with a 3-page chapter becomes 2;
            // the try and catches above always leave at least one page.
            this.currentPageIndex = Math.min(this.currentPageIndex, this.currentChapterContents.getPages().size() - 1);
        }
    }
    //--------------------------------------------------------------------------------------------------

    /**
     * Helper class to store chapter clickable area data.
     * The coordinates are in screen space.
     */
    private static class ChapterClickableArea {
        /**
         * Bounds are screen coordinates and are tested inclusively on all four edges.
         */
        public final int chapterIndex;
        public final int x1, y1, x2, y2; // Bounding box

        public ChapterClickableArea(int chapterIndex, int x1, int y1, int x2, int y2) {
            this.chapterIndex = chapterIndex;
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }
    }
    //--------------------------------------------------------------------------------------------------

    @Override
    protected void init() {
        super.init();
        // Integer centring, e.g. a 427 px wide screen gives (427 - 280) / 2 = 73.
        int bookLeftX = (this.width - BOOK_TEXTURE_WIDTH) / 2;
        int bookTopY = (this.height - BOOK_TEXTURE_HEIGHT) / 2;

        // --- Add Navigation Buttons (Previous/Next) ---
        int buttonWidth = 20;
        int buttonHeight = 20;
        int buttonOffsetFromSide = 10;
        // Both buttons sit bookTopY + 140 from the top of the screen and 10 px outside the book's
        // left and right edges, clear of the book texture drawn later in render.
        int buttonOffsetFromBottom = 20;

        // Previous Button (left of the book)
        this.addRenderableWidget(Button.builder(Component.literal("<"), button -> {
            // The buttons act in either view and never change isTableOfContents, so in the
            // contents view they only move the stored position.
            if (currentPageIndex > 0) {
                currentPageIndex--;
            } else if (currentChapterIndex > 0) {
                currentChapterIndex--;
                // Loading runs first and clamps currentPageIndex, which is 0 at this point, so the
                // jump to the previous chapter's last page must be set afterwards.
                loadCurrentChapterContents();
                if (currentChapterContents != null && !currentChapterContents.getPages().isEmpty()) {
                    currentPageIndex = currentChapterContents.getPages().size() - 1;
                } else {
                    currentPageIndex = 0;
                }
            }
            // If on the first page of the first chapter, button does nothing.
        }).bounds(bookLeftX - buttonWidth - buttonOffsetFromSide, bookTopY + BOOK_TEXTURE_HEIGHT - buttonHeight - buttonOffsetFromBottom, buttonWidth, buttonHeight).build());

        // Next Button (right of the book)
        this.addRenderableWidget(Button.builder(Component.literal(">"), button -> {
            if (bookData == null || bookData.getChapters() == null || bookData.getChapters().isEmpty()) {
                return;
            }

            // With no pages, size() - 1 is -1, so the page never advances and the chapter step is
            // tried instead.
            if (currentChapterContents != null && currentPageIndex < currentChapterContents.getPages().size() - 1) {
                currentPageIndex++;
            } else if (currentChapterIndex < bookData.getChapters().size() - 1) {
                currentChapterIndex++;
                // The page is reset before loading so the clamp in loadCurrentChapterContents
                // keeps it at 0 instead of carrying over the old page number.
                currentPageIndex = 0;
                loadCurrentChapterContents();
            }
            // If on last page of last chapter, button does nothing.
        }).bounds(bookLeftX + BOOK_TEXTURE_WIDTH + buttonOffsetFromSide, bookTopY + BOOK_TEXTURE_HEIGHT - buttonHeight - buttonOffsetFromBottom, buttonWidth, buttonHeight).build());
    }
    //--------------------------------------------------------------------------------------------------

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Widgets are drawn first and the book afterwards, so anything inside the book rectangle
        // is painted over the widgets.
        super.render(guiGraphics, mouseX, mouseY, partialTicks);

        // Must use the same centring as init and mouseClicked so drawing and hit tests agree.
        int bookLeftX = (this.width - BOOK_TEXTURE_WIDTH) / 2;
        int bookTopY = (this.height - BOOK_TEXTURE_HEIGHT) / 2;

        int backgroundZ = 1; // Z-Level for the background texture.
        // Text and images sit at z 10, above the background at z 1.
        float textAndForegroundZ = 10.0f; // Z-Level for all foreground elements.

        // The texture size passed equals the drawn size, so the whole image file is mapped onto
        // 280 x 180 and a PNG of another size is stretched.
        guiGraphics.blit(BOOK_BACKGROUND, bookLeftX, bookTopY, backgroundZ, 0, 0,
                BOOK_TEXTURE_WIDTH, BOOK_TEXTURE_HEIGHT, BOOK_TEXTURE_WIDTH, BOOK_TEXTURE_HEIGHT);

        if (isTableOfContents) {
            renderTableOfContents(guiGraphics, bookLeftX, bookTopY, textAndForegroundZ, mouseX, mouseY);
        } else {
            renderChapterPage(guiGraphics, bookLeftX, bookTopY, textAndForegroundZ, mouseX, mouseY);
        }
    }
    //--------------------------------------------------------------------------------------------------

    /**
     * Renders the content of the Table of Contents page (two columns).
     */
    private void renderTableOfContents(GuiGraphics guiGraphics, int bookLeftX, int bookTopY, float textAndForegroundZ, int mouseX, int mouseY) {
        // Hit boxes are rebuilt every frame from the layout just drawn; mouseClicked reads the
        // boxes of the last rendered frame and only while the contents are shown.
        clickableChapterAreas.clear();

        // Divide the book background into two halves
        int halfBookWidth = BOOK_TEXTURE_WIDTH / 2;
        int pageContentPaddingY = 25; // Top padding from the book's edge

        // Calculate drawing areas for each column
        // Add horizontal padding for text content
        int leftPageRenderStartX = bookLeftX + LEFT_PAGE_HORIZONTAL_PADDING;
        // 140 - 2 * 20 leaves each column 100 px wide.
        int leftPageRenderWidth = halfBookWidth - (2 * LEFT_PAGE_HORIZONTAL_PADDING);
        int leftPageRenderY = bookTopY + pageContentPaddingY;

        // The right column starts at bookLeftX + 160.
        int rightPageRenderStartX = bookLeftX + halfBookWidth + LEFT_PAGE_HORIZONTAL_PADDING; // Start after the first column
        int rightPageRenderWidth = halfBookWidth - (2 * LEFT_PAGE_HORIZONTAL_PADDING);
        int rightPageRenderY = bookTopY + pageContentPaddingY;

        // This outer translate lifts every TOC draw above the background; the inner poses add only
        // x, y and scale.
        guiGraphics.pose().pushPose(); // Push the overall TOC pose for Z-ordering
        guiGraphics.pose().translate(0, 0, textAndForegroundZ);
        // --- TOC Title (on left page) ---
        String tocTitle = "Table of Contents";
        // Calculate X for the title centered on the left half of the book
        int tocTitleX = bookLeftX + (halfBookWidth - (int)(font.width(tocTitle) * TEXT_SCALE_FACTOR)) / 2;
        int tocTitleY = leftPageRenderY; // Use the starting Y of the left column

        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(tocTitleX, tocTitleY, 0);
        guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
        guiGraphics.drawString(font, tocTitle, 0, 0, 0x404040, false);
        guiGraphics.pose().popPose();

        // Y position after TOC title, for chapter listing, in the left column
        int currentY = tocTitleY + (int)(font.lineHeight * TEXT_SCALE_FACTOR * 2);

        if (bookData != null && bookData.getChapters() != null) {
            List<GuideBook.Chapter> chapters = bookData.getChapters();
            int totalChapters = chapters.size();
            // Rounds up so the left column gets the extra entry, e.g. 5 chapters put 3 on the left
            // and 2 on the right; titles are neither wrapped nor clipped.
            int splitIndex = (int) Math.ceil(totalChapters / 2.0); // Calculate index to start right column

            // Render chapters for the left column
            for (int i = 0; i < splitIndex; i++) {
                GuideBook.Chapter chapter = chapters.get(i);
                String chapterTitle = chapter.getTitleComponent().getString();

                int chapterTextX = leftPageRenderStartX; // Start X for text
                int chapterTextY = currentY;

                int textWidth = (int)(font.width(chapterTitle) * TEXT_SCALE_FACTOR);
                int textHeight = (int)(font.lineHeight * TEXT_SCALE_FACTOR);

                // The box uses the scaled width and height so it matches the drawn text; edges are
                // inclusive, as in mouseClicked.
                ChapterClickableArea currentArea = new ChapterClickableArea(i, chapterTextX, chapterTextY, chapterTextX + textWidth, chapterTextY + textHeight);
                clickableChapterAreas.add(currentArea);
                int textColor = 0x000000;
                if (mouseX >= currentArea.x1 && mouseX <= currentArea.x2 && mouseY >= currentArea.y1 && mouseY <= currentArea.y2) {
                    textColor = 0xADD8E6; // Light Blue for hover
                }
                guiGraphics.pose().pushPose(); // Push pose for individual chapter text scaling
                guiGraphics.pose().translate(chapterTextX, currentY, 0);
                guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
                guiGraphics.drawString(font, chapterTitle, 0, 0, textColor, false);
                guiGraphics.pose().popPose();

                // With the vanilla 9 px line height each entry steps (int)(9 * 0.82 * 1.4) + 2 =
                // 12 px.
                currentY += (int)(font.lineHeight * TEXT_SCALE_FACTOR * LINE_SPACING_MULTIPLIER) + 2; // Increment Y for next chapter with spacing
            }

            // Reset currentY for the right column
            int rightColumnY = rightPageRenderY;
            // Render chapters for the right column
            for (int i = splitIndex; i < totalChapters; i++) {
                GuideBook.Chapter chapter = chapters.get(i);
                String chapterTitle = chapter.getTitleComponent().getString();

                int chapterTextX = rightPageRenderStartX; // Start X for text in the right column
                int chapterTextY = rightColumnY;

                int textWidth = (int)(font.width(chapterTitle) * TEXT_SCALE_FACTOR);
                int textHeight = (int)(font.lineHeight * TEXT_SCALE_FACTOR);

                ChapterClickableArea currentArea = new ChapterClickableArea(i, chapterTextX, chapterTextY, chapterTextX + textWidth, chapterTextY + textHeight);
                clickableChapterAreas.add(currentArea);
                int textColor = 0x000000;
                if (mouseX >= currentArea.x1 && mouseX <= currentArea.x2 && mouseY >= currentArea.y1 && mouseY <= currentArea.y2) {
                    textColor = 0xADD8E6; // Light Blue for hover
                }
                guiGraphics.pose().pushPose(); // Push pose for individual chapter text scaling
                guiGraphics.pose().translate(chapterTextX, rightColumnY, 0); // Use rightColumnY
                guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
                guiGraphics.drawString(font, chapterTitle, 0, 0, textColor, false);
                guiGraphics.pose().popPose();

                rightColumnY += (int)(font.lineHeight * TEXT_SCALE_FACTOR * LINE_SPACING_MULTIPLIER) + 2; // Increment Y for next chapter with spacing
            }
        }
        guiGraphics.pose().popPose(); // Pop the overall TOC pose
    }
    //--------------------------------------------------------------------------------------------------

    /**
     * Handles mouse click events for interactive elements like TOC links.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0) { // Left-click
            if (isTableOfContents) {
                for (ChapterClickableArea area : clickableChapterAreas) {
                    if (mouseX >= area.x1 && mouseX <= area.x2 && mouseY >= area.y1 && mouseY <= area.y2) {
                        // The page is reset before loading so the clamp keeps it at the chapter's
                        // first page.
                        currentChapterIndex = area.chapterIndex;
                        currentPageIndex = 0;
                        isTableOfContents = false;
                        loadCurrentChapterContents();
                        return true; // Event consumed
                    }
                }
            } else {
                // First, check if "Back to Table of Contents" clicked (using scaled dimensions)
                int bookLeftX = (this.width - BOOK_TEXTURE_WIDTH) / 2;
                // Book position is recomputed exactly as in init and render, so the zones line up
                // with what is drawn.
                int bookRightX = bookLeftX + BOOK_TEXTURE_WIDTH;
                int bookTopY = (this.height - BOOK_TEXTURE_HEIGHT) / 2;
                int bookBottomY = bookTopY + BOOK_TEXTURE_HEIGHT;

                // The outer 40 px on each side of the book act as page-turn zones.
                int pageTurnClickZoneWidth = 40; // Click zone for page turns (adjust as needed)

                // "Back to Table of Contents" link (top-left of chapter page)
                String backText = "<< Table of Contents";
                int backX = bookLeftX + LEFT_PAGE_HORIZONTAL_PADDING; // Align with LEFT_PAGE_HORIZONTAL_PADDING
                int backY = bookTopY + 15;
                int backTextWidth = (int)(font.width(backText) * TEXT_SCALE_FACTOR);
                int backTextHeight = (int)(font.lineHeight * TEXT_SCALE_FACTOR);

                // The bounds here must match where renderChapterPage draws the link: same padding,
                // bookTopY + 15 and scaled size.
                if (mouseX >= backX && mouseX <= backX + backTextWidth && mouseY >= backY && mouseY <= backY + backTextHeight) {
                    isTableOfContents = true;
                    // currentChapterContents still holds the chapter just left; choosing an entry
                    // reloads it.
                    currentChapterIndex = 0; // When returning to TOC, reset to first chapter for safety
                    currentPageIndex = 0;
                    return true; // Event consumed
                }


                // Now, check for next/previous page turns on the scaled book image
                // Prioritize next page
                if (mouseX >= bookRightX - pageTurnClickZoneWidth && mouseX <= bookRightX && mouseY >= bookTopY && mouseY <= bookBottomY) {
                    // Clicked within the right zone of the scaled book
                    if (bookData != null && currentChapterContents != null && currentPageIndex < currentChapterContents.getPages().size() - 1) {
                        currentPageIndex++;
                        return true; // Event consumed
                    } else if (bookData != null && currentChapterIndex < bookData.getChapters().size() - 1) {
                        // Reached on the last page of a chapter; on the last page of the last
                        // chapter neither branch applies and the click falls through.
                        currentChapterIndex++;
                        currentPageIndex = 0;
                        loadCurrentChapterContents();
                        return true; // Event consumed
                    }
                }
                // Only check for previous page if "Back to TOC" area wasn't clicked, and click is in left zone
                else if (mouseX >= bookLeftX && mouseX <= bookLeftX + pageTurnClickZoneWidth && mouseY >= bookTopY + backTextHeight + 5 /* Avoid "Back to TOC" link area */ && mouseY <= bookBottomY) { // Added offset to avoid clashing with TOC link
                    // Clicked within the left zone of the scaled book (below the 'Back to TOC' link)
                    if (currentPageIndex > 0) {
                        // The back link is tested before this zone on purpose: the zone's top edge
                        // (bookTopY + 12 with the vanilla 9 px font) lies above the link at
                        // bookTopY + 15, and both start inside the first 40 px, so a click on the
                        // link would otherwise also turn the page back.
                        currentPageIndex--;
                        return true; // Event consumed
                    } else if (currentChapterIndex > 0) {
                        currentChapterIndex--;
                        loadCurrentChapterContents();
                        if (currentChapterContents != null && !currentChapterContents.getPages().isEmpty()) {
                            currentPageIndex = currentChapterContents.getPages().size() - 1;
                        } else {
                            currentPageIndex = 0;
                        }
                        return true; // Event consumed
                    }
                }
            }
        }
        // Clicks not consumed above, including a page-turn click at the very first or last page,
        // fall through here, which is also how the "<" and ">" widgets receive their presses.
        return super.mouseClicked(mouseX, mouseY, button);
    }
    //--------------------------------------------------------------------------------------------------

    /**
     * Renders the content of a single book page.
     */
    private void renderChapterPage(GuiGraphics guiGraphics, int bookLeftX, int bookTopY, float textAndForegroundZ, int mouseX, int mouseY) {
        int halfBookWidth = BOOK_TEXTURE_WIDTH / 2;

        // Adjust starting X for all content elements based on horizontal padding
        int leftPageContentRenderStartX = bookLeftX + LEFT_PAGE_HORIZONTAL_PADDING;
        int rightPageContentRenderStartX = bookLeftX + halfBookWidth + LEFT_PAGE_HORIZONTAL_PADDING;

        // Adjust text width to account for horizontal padding for BOTH pages
        int leftPageContentWidth = halfBookWidth - (2 * LEFT_PAGE_HORIZONTAL_PADDING);
        int rightPageContentWidth = halfBookWidth - (2 * LEFT_PAGE_HORIZONTAL_PADDING); // Right page also gets padding

        // The right page starts 20 px below the book's top, independent of the left page.
        int pageContentPaddingY = 20;

        // --- Current Y position for rendering on the left page (chapter title, "Back to TOC", page title, summary) ---
        int currentRenderYLeftPage = bookTopY + 15; // Start Y for the left page content

        // "Back to Table of Contents" link (render it in dark gray if not hovered, light blue if hovered)
        String backText = "<< Table of Contents";
        int backX = leftPageContentRenderStartX; // Align with left page content start
        int backY = bookTopY + 15;

        int backTextWidth = (int)(font.width(backText) * TEXT_SCALE_FACTOR);
        int backTextHeight = (int)(font.lineHeight * TEXT_SCALE_FACTOR);

        int backTextColor = 0x404040; // Default dark gray color
        if (mouseX >= backX && mouseX <= backX + backTextWidth && mouseY >= backY && mouseY <= backY + backTextHeight) {
            backTextColor = 0xADD8E6; // Light Blue for hover
        }

        guiGraphics.pose().pushPose(); // Push pose for "Back to TOC" text
        guiGraphics.pose().translate(backX, backY, textAndForegroundZ);
        guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
        guiGraphics.drawString(font, backText, 0, 0, backTextColor, false);
        guiGraphics.pose().popPose();

        // (int)(9 * 0.82 * 1.4) + 10 = 20, so the chapter title starts at bookTopY + 35.
        currentRenderYLeftPage += (int)(font.lineHeight * TEXT_SCALE_FACTOR * LINE_SPACING_MULTIPLIER) + 10; // Spacing after back link

        // Checked before reading the chapter so get(currentChapterIndex) can't go out of range.
        if (bookData == null || bookData.getChapters() == null || bookData.getChapters().isEmpty() || currentChapterIndex >= bookData.getChapters().size()) {
            guiGraphics.pose().pushPose(); // Push pose for error message
            guiGraphics.pose().translate(rightPageContentRenderStartX, bookTopY + pageContentPaddingY, textAndForegroundZ);
            guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
            guiGraphics.drawString(font, Component.translatable("happyhallows.guide_book.error.book_empty").getString(), 0, 0, 0xFF0000, false);
            guiGraphics.pose().popPose();
            return;
        }

        GuideBook.Chapter currentChapter = bookData.getChapters().get(currentChapterIndex);
        // An index past the last page shows the message instead of throwing.
        if (currentChapterContents == null || currentChapterContents.getPages() == null || currentChapterContents.getPages().isEmpty() || currentPageIndex >= currentChapterContents.getPages().size()) {
            guiGraphics.pose().pushPose(); // Push pose for error message
            guiGraphics.pose().translate(rightPageContentRenderStartX, bookTopY + pageContentPaddingY, textAndForegroundZ);
            guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
            guiGraphics.drawString(font, Component.translatable("happyhallows.guide_book.error.no_content").getString(), 0, 0, 0xFF0000, false);
            guiGraphics.pose().popPose();
            return;
        }
        GuideBook.Page currentPage = currentChapterContents.getPages().get(currentPageIndex);

        // --- Chapter Title (on left page) ---
        String chapterTitleText = currentChapter.getTitleComponent().getString(); // Keep as String for font.width
        int chapterTitleX = bookLeftX + (halfBookWidth - (int)(font.width(chapterTitleText) * TEXT_SCALE_FACTOR)) / 2; // Centered on left page
        guiGraphics.pose().pushPose(); // Push pose for chapter title
        guiGraphics.pose().translate(chapterTitleX, currentRenderYLeftPage, textAndForegroundZ);
        guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
        guiGraphics.drawString(font, chapterTitleText, 0, 0, 0x404040, false);
        guiGraphics.pose().popPose();
        currentRenderYLeftPage += (int)(font.lineHeight * TEXT_SCALE_FACTOR * LINE_SPACING_MULTIPLIER) + 5; // Spacing after chapter title

        // --- Page Title (if present, on left page) ---
        if (currentPage.getTitle() != null) {
            Component localizedPageTitle = currentPage.getTitleComponent();
            int pageTitleX = bookLeftX + (halfBookWidth - (int)(font.width(localizedPageTitle) * TEXT_SCALE_FACTOR)) / 2; // Centered on left page
            guiGraphics.pose().pushPose(); // Push pose for page title
            guiGraphics.pose().translate(pageTitleX, currentRenderYLeftPage, textAndForegroundZ);
            guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
            guiGraphics.drawString(font, localizedPageTitle, 0, 0, 0x202020, false);
            guiGraphics.pose().popPose();
            currentRenderYLeftPage += (int)(font.lineHeight * TEXT_SCALE_FACTOR * LINE_SPACING_MULTIPLIER) + 8; // More spacing after page title
        } else {
            currentRenderYLeftPage += 5; // Less spacing if no specific page title
        }

        // --- Summary (if present, on left page, can span multiple lines) ---
        if (currentPage.getSummary() != null) {
            Component localizedSummary = currentPage.getSummaryComponent();
            int summaryRenderX = leftPageContentRenderStartX;
            guiGraphics.pose().pushPose(); // Push pose for summary
            guiGraphics.pose().translate(summaryRenderX, currentRenderYLeftPage, textAndForegroundZ);
            guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
            // The wrap width is divided by the scale because wrapping happens in unscaled units:
            // 100 / 0.82 gives 121, which is about 100 px on screen.
            List<FormattedCharSequence> summaryLines = font.split(localizedSummary, (int)(leftPageContentWidth / TEXT_SCALE_FACTOR)); // Adjust max width for wrapping by scale factor
            int summaryLineOffset = 0;
            for (FormattedCharSequence line : summaryLines) {
                guiGraphics.drawString(font, line, 0, summaryLineOffset, 0x000000, false);
                // The float step is narrowed into the int on every addition: 0, 12, 24, so lines
                // land 12 unscaled px apart.
                summaryLineOffset += font.lineHeight * LINE_SPACING_MULTIPLIER;
            }
            guiGraphics.pose().popPose();
            // Converts the unscaled offset back to screen pixels, e.g. 3 lines give (int)(36 *
            // 0.82) = 29, plus 10 px of spacing.
            currentRenderYLeftPage += (int)(summaryLineOffset * TEXT_SCALE_FACTOR) + 10; // Adjust final Y for next content and spacing
        }

        // --- Reset currentRenderY for the right page for its content ---
        int currentRenderYRightPage = bookTopY + pageContentPaddingY;
        int contentRenderX = rightPageContentRenderStartX; // Use this for right page content

        // --- Content Elements (text or images) on the right page ---
        if (currentPage.getElements() != null) {
            for (GuideBook.Page.ContentElement element : currentPage.getElements()) {
                if ("text".equals(element.getType())) {
                    Component localizedText = element.getTextComponent();
                    guiGraphics.pose().pushPose(); // Push pose for content text element
                    guiGraphics.pose().translate(contentRenderX, currentRenderYRightPage, textAndForegroundZ);
                    guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
                    List<FormattedCharSequence> lines = font.split(localizedText, (int)(rightPageContentWidth / TEXT_SCALE_FACTOR)); // Adjust max width for wrapping by scale factor
                    int lineOffset = 0;
                    for (FormattedCharSequence line : lines) {
                        guiGraphics.drawString(font, line, 0, lineOffset, 0x000000, false);
                        lineOffset += font.lineHeight * LINE_SPACING_MULTIPLIER;
                    }
                    guiGraphics.pose().popPose();
                    // Text elements add no gap after their last line, unlike images and captions.
                    currentRenderYRightPage += (int)(lineOffset * TEXT_SCALE_FACTOR);
                } else if ("image".equals(element.getType()) && element.getImagePath() != null) {
                    // Image paths are relative to the namespace root, not to books/, e.g.
                    // textures/gui/guide/x.png.
                    ResourceLocation imageLoc = ResourceLocation.fromNamespaceAndPath("happyhallows", element.getImagePath());
                    int imgWidth, imgHeight;

                    if (element.getImageWidth() != null && element.getImageHeight() != null) {
                        imgWidth = element.getImageWidth();
                        imgHeight = element.getImageHeight();
                    } else {
                        // Without explicit sizes an image is min(150, 100) = 100 px wide and 75 px
                        // high.
                        imgWidth = Math.min(150, rightPageContentWidth); // Adjust max default image width
                        imgHeight = (int)(imgWidth * 0.75); // Default 4:3 aspect ratio
                    }

                    // Ensure image doesn't overflow the right page horizontally
                    if (imgWidth > rightPageContentWidth) { // Scale down if too wide for the right page
                        // Keeps the aspect ratio when narrowing, e.g. 200 x 100 becomes 100 x 50.
                        float aspectRatio = (float)imgHeight / imgWidth;
                        imgWidth = rightPageContentWidth;
                        imgHeight = (int)(imgWidth * aspectRatio);
                    }

                    int imgDrawX = rightPageContentRenderStartX + (rightPageContentWidth - imgWidth) / 2; // Centered directly on right page
                    int imgDrawY = currentRenderYRightPage;

                    // Texture size equals the drawn size, so the whole file is stretched into
                    // imgWidth by imgHeight.
                    guiGraphics.blit(imageLoc, imgDrawX, imgDrawY, (int)textAndForegroundZ, 0, 0, imgWidth, imgHeight, imgWidth, imgHeight);
                    currentRenderYRightPage += imgHeight + 5; // Increment Y for next element

                    if (element.getCaption() != null) {
                        Component localizedCaption = element.getCaptionComponent();
                        int captionX = rightPageContentRenderStartX + (rightPageContentWidth - (int)(font.width(localizedCaption) * TEXT_SCALE_FACTOR)) / 2; // Centered on right page
                        guiGraphics.pose().pushPose(); // Push pose for caption
                        guiGraphics.pose().translate(captionX, currentRenderYRightPage, textAndForegroundZ);
                        guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
                        guiGraphics.drawString(font, localizedCaption, 0, 0, 0x404040, false);
                        guiGraphics.pose().popPose();
                        currentRenderYRightPage += (int)(font.lineHeight * TEXT_SCALE_FACTOR * LINE_SPACING_MULTIPLIER) + 5; // Increment Y for next element
                    }
                }
            }
        } else {
            guiGraphics.pose().pushPose(); // Push pose for no elements message
            guiGraphics.pose().translate(rightPageContentRenderStartX, bookTopY + pageContentPaddingY, textAndForegroundZ);
            guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
            guiGraphics.drawString(font, Component.translatable("happyhallows.guide_book.error.no_elements_on_page").getString(), 0, 0, 0xFF0000, false);
            guiGraphics.pose().popPose();
        }

        // --- Page Number (drawn at a fixed corner of the whole scaled book) ---
        String pageNumText = (currentPageIndex + 1) + "/" + currentChapterContents.getPages().size();
        // Right-aligned 15 px in from the book's right edge, e.g. "2/5".
        int pageNumX = bookLeftX + BOOK_TEXTURE_WIDTH - (int)(font.width(pageNumText) * TEXT_SCALE_FACTOR) - 15; // Right-aligned
        // With a 9 px font, (int)(9 * 0.82) = 7, so the number sits at bookTopY + 163.
        int pageNumY = bookTopY + BOOK_TEXTURE_HEIGHT - (int)(font.lineHeight * TEXT_SCALE_FACTOR) - 10; // Near bottom
        guiGraphics.pose().pushPose(); // Push pose for page number
        guiGraphics.pose().translate(pageNumX, pageNumY, textAndForegroundZ);
        guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
        guiGraphics.drawString(font, pageNumText, 0, 0, 0x404040, false);
        guiGraphics.pose().popPose();
    }
}
