/*
 * Models a guide book as Gson-mapped data: a title, a chapter list whose chapters carry an id,
 * title and file string, and nested page and content-element types. Display text is made by
 * turning the stored strings into Minecraft chat components, with translation keys as the default.
 * A null key falls back to an empty key, so callers get a component rather than a failure. Page
 * summaries and element captions keep their built component in transient fields, which Gson skips,
 * so each is built once per object. Getters return the live lists, so callers share them and can
 * change them.
 */
package com.belbetix.happyhallows.book.client;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.network.chat.Component;

public class GuideBook {
    @SerializedName("title")
    private String title;

    /**
     * Starts as an empty list so that addChapter works on a book built in code.
     */
    @SerializedName("chapters")
    private List<Chapter> chapters = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public Component getTitleComponent() {
        // A null title becomes the empty key, so this returns a translatable component with an
        // empty key instead of failing.
        return Component.translatable(Objects.requireNonNullElse(title, ""));
    }

    public void addChapter(Chapter chapter) {
        this.chapters.add(chapter);
    }

    public static class Chapter {
        @SerializedName("id")
        private String id;

        @SerializedName("title")
        private String title;

        @SerializedName("file")
        private String file;

        /**
         * Gson uses this no-argument constructor and then fills the fields from the JSON keys.
         */
        public Chapter() {}

        /**
         * Arguments come in the order title, id, file, which is not the order of the fields, so
         * callers must pass them in this order.
         */
        public Chapter(String title, String id, String file) {
            this.title = title;
            this.id = id;
            this.file = file;
        }

        public String getId() {
            return id;
        }
        public String getTitle() {
            return title;
        }

        public String getFile() {
            return file;
        }

        public Component getTitleComponent() {
            return Component.translatable(Objects.requireNonNullElse(title, ""));
        }
    }

    public static class Page {
        @SerializedName("type")
        private String type;

        @SerializedName("title")
        private String title;

        @SerializedName("summary")
        private String summary;

        @SerializedName("elements")
        private List<ContentElement> elements;

        private transient Component titleComponent;
        /**
         * Cached summary component; transient, so it is neither read from nor written to JSON.
         */
        private transient Component summaryComponent;

        /**
         * Stores the given elements list as passed, so a null argument leaves elements null, while
         * the no-argument constructor starts with an empty list.
         */
        public Page(String type, String title, String summary, List<ContentElement> elements) {
            this.type = type;
            this.title = title;
            this.summary = summary;
            this.elements = elements;
        }

        public Page() {
            this.elements = new ArrayList<>();
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public List<ContentElement> getElements() {
            return elements;
        }

        public Component getTitleComponent() {
            return Component.translatable(Objects.requireNonNullElse(title, ""));
        }

        // Lazy-load the summary component
        public Component getSummaryComponent() {
            // The component is cached only when a summary key exists; with a null summary nothing
            // is stored and a fresh empty component is returned on each call. Example: summary
            // "x.summary" is wrapped once, and later calls return that same object.
            if (summaryComponent == null && summary != null) {
                summaryComponent = Component.translatable(summary);
            }
            return summaryComponent != null ? summaryComponent : Component.empty();
        }

        public static class ContentElement {
            @SerializedName("type")
            private String type;

            @SerializedName("text")
            private String text;

            @SerializedName("literal_text")
            private String literalText;

            @SerializedName("image_path")
            private String imagePath;

            @SerializedName("caption")
            private String caption;

            /**
             * Boxed Integer, so a missing "image_width" or "image_height" key stays null rather
             * than becoming 0.
             */
            @SerializedName("image_width")
            private Integer imageWidth;

            @SerializedName("image_height")
            private Integer imageHeight;

            private transient Component textComponent;
            /**
             * Transient cache for the caption, filled on the first getCaptionComponent call.
             */
            private transient Component captionComponent;

            public ContentElement(String type, String text, String literalText,  String imagePath, String caption, Integer imageWidth, Integer imageHeight) {
                this.type = type;
                this.text = text;
                this.literalText = literalText;
                this.imagePath = imagePath;
                this.caption = caption;
                this.imageWidth = imageWidth;
                this.imageHeight = imageHeight;
            }

            public ContentElement() {}

            public String getType() {
                return type;
            }

            public String getText() {
                return text;
            }

            public String getLiteralText() {
                return literalText;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getCaption() {
                return caption;
            }

            public Integer getImageWidth() {
                return imageWidth;
            }

            public Integer getImageHeight() {
                return imageHeight;
            }

            // Literal text takes precedence over the translation key
            public Component getTextComponent() {
                // An empty literal counts as absent. Example: literalText "Hi" gives the literal
                // "Hi", while literalText "" falls through to the translation key in text, or to
                // the empty key if text is null.
                if (literalText != null && !literalText.isEmpty()) {
                    return Component.literal(literalText);
                } else {
                    return Component.translatable(Objects.requireNonNullElse(text, ""));
                }
            }

            // Lazy-load the caption component
            public Component getCaptionComponent() {
                // As with the summary, only a non-null caption is cached; a null caption yields a
                // new empty component on every call.
                if (captionComponent == null && caption != null) {
                    captionComponent = Component.translatable(caption);
                }
                return captionComponent != null ? captionComponent : Component.empty();
            }

        }

    }
}
