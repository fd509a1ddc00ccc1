/*
 * Synchronized FIFO of video frames, with count kept in step with the list. push drops old frames
 * once the backlog passes 1500, and pop returns null when the queue is empty.
 */
package app.video.stream;

import java.util.LinkedList;

public class FrameQueue {
    public volatile LinkedList<VideoFrame> queue = new LinkedList<>();
    public volatile int count = 0;
    public synchronized int getCount() {
        return this.count;
    }
    public  synchronized void push(VideoFrame paramFrame) {
        int pushTimes;
        if ( count > 1500) {
            pushTimes = 1;
            VideoFrame teVideoFrame;
            while (!queue.isEmpty()){
                teVideoFrame  = queue.get(0);
                if (pushTimes == 1 ){
                    if ( teVideoFrame.isKeyFrame() ){
                        System.out.println("drop I frame");
                    } else {
                        System.out.println("drop p frame");
                    }
                    queue.removeFirst();
                    count--;
                    pushTimes = 0;
                } else {
                    if ( teVideoFrame.isKeyFrame() ){
                        break;
                    } else {
                        System.out.println("drop p frame");
                        queue.removeFirst();
                        count--;
                    }
                }
            }
        }
        queue.addLast(paramFrame);
        count++;
    }
    public synchronized void clear() {
        if (!queue.isEmpty()){
            queue.clear();
        }
        // Resetting count with the list keeps pop from removing from an empty list.
        count = 0;
    }
    public synchronized VideoFrame pop() {
        // Depends on count matching the list size; an empty queue gives null instead of an
        // exception.
        if (count == 0){
            return null;
        } else {
            VideoFrame tf = queue.removeFirst();
            count--;
            return tf;
        }
    }
}
