package app.adapter;

public class DoubtCommentAdapter {
}
