/*
 * Plain data holder for one answer event: sender and receiver ids, timing, correctness and answer
 * counts.
 */
package com.brasavia.udp.message;

public class PkQuestionRightMessage {
    public String userFromId;
    public String userToId;
    public long currTime;
    public boolean isCorrect;//答案是否正确
    public long startTime;
    public int done_count; // 答题数
    public int right_count; // 答对题数
    public int wrong_count; // 答错题数
}
