package www.yishanxiang.ui.component.StackCards.rebound;

/**
 * A spring of the card stack's spring animation, as its listeners receive it.
 */
public class Spring {
}
