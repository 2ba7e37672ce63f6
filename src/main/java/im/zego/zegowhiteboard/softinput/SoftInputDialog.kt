/*
 * Shows a bottom-anchored dialog with an EditText that edits the text of one TextGraph. showFor
 * binds a graph and a confirmed flag, then copies the graph's text into the field. Each edit is
 * written into both the cached text and the bound graph, and the text-change listener is notified.
 * Any dismissal, whether from the finish button, a cancel or an outside touch, runs onDismiss.
 * onDismiss writes the final text back, updates the graph's bounds, reports the graph and the
 * confirmed flag, resets the flag to false and hides the keyboard.
 */
package im.zego.zegowhiteboard.softinput

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import im.zego.zegowhiteboard.R
import im.zego.zegowhiteboard.graph.TextGraph

internal class SoftInputDialog(context: Context) : Dialog(context) {
    private lateinit var editText: EditText
    private var dismissListener: DismissListener? = null
    private var textChangeListener: TextChangeListener? = null
    private var confirmed = false
    private val maxLength = 200

    fun interface DismissListener {
        fun onDismissed(textContainer: TextGraph, confirmed: Boolean)
    }

    fun interface TextChangeListener {
        fun onTextChanged2(textContainer: TextGraph)
    }

    /**
     * A fresh TextGraph until showFor replaces it, so the init block reads its text from this
     * default.
     */
    private var textGraph = TextGraph()
    /**
     * Mirrors the latest field content, and onDismiss writes it back into the graph.
     */
    private var text: String = ""

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Inflate the dialog layout
        val dialogView = View.inflate(context, R.layout.layout_whiteboard_softinput, null)

        // Setup EditText
        editText = dialogView.findViewById(R.id.softinput_edittext)!!

        editText.setText(textGraph.getText())
        // The inflated view is not attached to a window yet, so this only requests focus. The
        // keyboard itself comes from SOFT_INPUT_STATE_VISIBLE in onCreate.
        showSoftInput(editText)
        // Keeps restored instance state from overwriting the text that resetText loads from the
        // graph.
        editText.isSaveFromParentEnabled = false

        editText.filters = arrayOf<InputFilter>(LengthInputFilter(context, maxLength))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Also fires for the setText in resetText, so binding a graph already notifies the
            // listener.
            override fun afterTextChanged(s: Editable?) {
                text = s.toString()
                textGraph.setText(s.toString())
                textChangeListener?.onTextChanged2(textGraph)
            }
        })
        val finish = dialogView.findViewById<TextView>(R.id.wb_input_finish)!!
        finish.setOnClickListener {
            onFinishClick(dialogView, it)
        }
        // Routes every kind of dismissal through onDismiss.
        setOnDismissListener {
            onDismiss(dialogView, it)
        }

        setContentView(dialogView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configure dialog window
        window?.apply {
            // Show the soft input and pan the window to keep the input visible
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )

            // Set gravity to bottom
            setGravity(Gravity.BOTTOM)

            // Set width to match parent and height to wrap content
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            // Transparent background
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0.15f) // Light dimming
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // onCreate runs on the first show(), which comes after showFor has bound the graph, so
        // this reloads the same text.
        resetText()

    }

    private fun onDismiss(dialogView: View, dialogInterface: DialogInterface?) {
        // The text is set before updateBounds so the bounds match the final text. The flag is read
        // before it is reset, so each showFor must supply it again.
        textGraph.setText(text)
        textGraph.updateBounds()
        dismissListener?.onDismissed(textGraph, isConfirmed())
        setConfirmed(false)
        hideSoftInput(dialogView)
    }

    fun showFor(
        textGraph: TextGraph,
        confirmed: Boolean
    ) {
        this.confirmed = confirmed
        this.textGraph = textGraph
        resetText()
        show()
    }

    private fun resetText() {
        text = textGraph.getText()
        editText.setText(textGraph.getText())
        // Places the cursor at the end, for example at 3 for "abc".
        editText.setSelection(textGraph.getText().length)
    }


    /**
     * Hide the soft keyboard
     */
    private fun hideSoftInput(view: View) {
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showSoftInput(view: View) {
        view.requestFocus()
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view.isAttachedToWindow) {
            imm.showSoftInput(view, 0)
        }
    }

    fun setConfirmed(confirmed: Boolean) {
        this.confirmed = confirmed
    }

    fun isConfirmed(): Boolean {
        return confirmed
    }

    /**
     * Check if this dialog is bound to the given graph id.
     */
    fun matchesGraphId(graphId: Long): Boolean {
        return textGraph.getGraphId() == graphId
    }

    private fun onFinishClick(dialogView: View, v: View) {
        hideSoftInput(dialogView)
        // dismiss() triggers onDismiss, which hides the keyboard again and reports the result.
        dismiss()
    }

    fun getDismissListener(): DismissListener? {
        return dismissListener
    }

    fun setDismissListener(listener: DismissListener?) {
        this.dismissListener = listener
    }

    fun setTextChangeListener(listener: TextChangeListener?) {
        this.textChangeListener = listener
    }

    fun getTextChangeListener(): TextChangeListener? {
        return textChangeListener
    }

    fun getTextGraph(): TextGraph {
        return textGraph
    }

}
