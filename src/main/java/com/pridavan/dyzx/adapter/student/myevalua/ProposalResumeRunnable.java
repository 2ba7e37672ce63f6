/*
 * When posted, runs the adapter's pauseOthers for the listener's row, pausing any other row that
 * started playing during the delay.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

class ProposalResumeRunnable implements Runnable {
    final ProposalPlayClickListener listener;

    ProposalResumeRunnable(ProposalPlayClickListener proposalPlayClickListener) {
        this.listener = proposalPlayClickListener;
    }

    @Override
    public void run() {
        listener.adapter.pauseOthers(listener.position);
    }
}
