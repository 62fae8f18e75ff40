/*
 * Plain data model for a text-detection response. The outer object holds one Response. That
 * Response carries a language, an Angel value, a page size, a request id and a list of detections.
 * Each detection holds its text, an integer confidence, one box (ItemPolygon) and a list of points
 * (Polygon). Fields are spelled with leading capitals exactly as declared, including Angel, so any
 * name-based mapping that fills these objects must match those spellings. No field is validated,
 * and an unset object or list stays null.
 */
package com.evdanex.qiyou.ui.translation.entity;

import java.util.List;

public class TencentImg {

    /**
     * Null until setResponse is called, so callers must check it before reading nested fields.
     */
    private Response Response;

    public Response getResponse() {
        return Response;
    }

    public void setResponse(Response Response) {
        this.Response = Response;
    }

    public static class Response {

        private String Language;
        private double Angel;
        private int PdfPageSize;
        private String RequestId;
        /**
         * Null unless set; an empty list and a missing list are different cases for callers to
         * handle.
         */
        private List<TextDetections> TextDetections;

        public String getLanguage() {
            return Language;
        }

        public void setLanguage(String Language) {
            this.Language = Language;
        }

        public double getAngel() {
            return Angel;
        }

        public void setAngel(double Angel) {
            this.Angel = Angel;
        }

        public int getPdfPageSize() {
            return PdfPageSize;
        }

        public void setPdfPageSize(int PdfPageSize) {
            this.PdfPageSize = PdfPageSize;
        }

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        /**
         * Returns the stored list itself and not a copy, so changes made through it alter this
         * Response.
         */
        public List<TextDetections> getTextDetections() {
            return TextDetections;
        }

        public void setTextDetections(List<TextDetections> TextDetections) {
            this.TextDetections = TextDetections;
        }

        public static class TextDetections {

            private String DetectedText;
            /**
             * Held as an int, so a fractional confidence value cannot be represented here.
             */
            private int Confidence;
            /**
             * A single rectangle given as X, Y, Width and Height, held separately from the point
             * list below.
             */
            private ItemPolygon ItemPolygon;
            private String AdvancedInfo;
            /**
             * Point list for the same detection; its length is not checked, so it may hold any
             * number of points or be null.
             */
            private List<Polygon> Polygon;

            public String getDetectedText() {
                return DetectedText;
            }

            public void setDetectedText(String DetectedText) {
                this.DetectedText = DetectedText;
            }

            public int getConfidence() {
                return Confidence;
            }

            public void setConfidence(int Confidence) {
                this.Confidence = Confidence;
            }

            public ItemPolygon getItemPolygon() {
                return ItemPolygon;
            }

            public void setItemPolygon(ItemPolygon ItemPolygon) {
                this.ItemPolygon = ItemPolygon;
            }

            public String getAdvancedInfo() {
                return AdvancedInfo;
            }

            public void setAdvancedInfo(String AdvancedInfo) {
                this.AdvancedInfo = AdvancedInfo;
            }

            public List<Polygon> getPolygon() {
                return Polygon;
            }

            public void setPolygon(List<Polygon> Polygon) {
                this.Polygon = Polygon;
            }

            public static class ItemPolygon {

                private int X;
                private int Y;
                private int Width;
                private int Height;

                public int getX() {
                    return X;
                }

                public void setX(int X) {
                    this.X = X;
                }

                public int getY() {
                    return Y;
                }

                public void setY(int Y) {
                    this.Y = Y;
                }

                public int getWidth() {
                    return Width;
                }

                public void setWidth(int Width) {
                    this.Width = Width;
                }

                public int getHeight() {
                    return Height;
                }

                public void setHeight(int Height) {
                    this.Height = Height;
                }
            }

            /**
             * One X and Y integer pair, the element type of the Polygon list.
             */
            public static class Polygon {

                private int X;
                private int Y;

                public int getX() {
                    return X;
                }

                public void setX(int X) {
                    this.X = X;
                }

                public int getY() {
                    return Y;
                }

                public void setY(int Y) {
                    this.Y = Y;
                }
            }
        }
    }
}
