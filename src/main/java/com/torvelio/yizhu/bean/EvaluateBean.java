/*
 * Mirrors the nested shape of a comment-list response. A page of comments sits under
 * comment_list.result, and the per-filter totals under comment_count. Each comment carries its
 * author's avatar and nickname, posting time, room, score, text and a list of image entries. Every
 * leaf value is a String, so callers parse scores or counts themselves. Only getters exist, so the
 * classes are read-only to callers.
 */
package com.torvelio.yizhu.bean;

import java.util.List;

/**
 * A page of a hotel's comments (Hotel_CommentList_Api) and the counts per filter.
 */
public class EvaluateBean {
    private CommentListBean comment_list;
    private CommentCountBean comment_count;

    public CommentListBean getComment_list() {
        return comment_list;
    }

    public CommentCountBean getComment_count() {
        return comment_count;
    }

    public static class CommentListBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String avatar;
            private String nickname;
            private String add_time;
            private String room_name;
            private String scores;
            private String content;
            /**
             * Each image is wrapped in its own object with a single image field, matching a list
             * of objects rather than a plain list of strings.
             */
            private List<ImagesBean> images;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getRoom_name() {
                return room_name;
            }

            public String getScores() {
                return scores;
            }

            public String getContent() {
                return content;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public static class ImagesBean {
                private String image;

                public String getImage() {
                    return image;
                }
            }
        }
    }

    public static class CommentCountBean {
        /**
         * The all, good, normal and bad totals are text; convert them before comparing or summing.
         */
        private String all;
        private String good;
        private String normal;
        private String bad;

        public String getAll() {
            return all;
        }

        public String getGood() {
            return good;
        }

        public String getNormal() {
            return normal;
        }

        public String getBad() {
            return bad;
        }
    }
}
