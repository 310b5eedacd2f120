/*
 * Draws the Ikpaison list screen and the commemoration viewer in Compose. State comes down from
 * the view model's flows, collected with collectAsState, and user actions go back up through small
 * callback objects that carry the view model, the item and an int kind. Per-commemoration flows
 * for comments and reactions are created inside remember, keyed on the view model and id, so
 * recomposition reuses one flow instead of starting a new query each time. Several helpers return
 * composable builders that are then invoked, either with no argument or with the enclosing scope
 * as receiver.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The Ikpaison list: search, Today/Month/Year/All filters and the filtered commemorations grouped
 * by date. A click on a card calls onNavigate with that item.
 */
@Composable
fun IkpaisonScreen(viewModel: IkpaisonViewModel, onNavigate: (CommemorationWithInteractions) -> Unit) {
    // Kept as a State object rather than unwrapped with by, because IkpaisonUnaryLambda and
    // populateCommemorationsByDate take the State itself.
    val commemorations = viewModel.filteredCommemorations.collectAsState()
    // Delegated, so each filter change recomposes the row and moves the selected chip.
    val filterType by viewModel.filterType.collectAsState()
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFF0D1117))) {
        IkpaisonSearchBar(viewModel)
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Positional arguments are selected, onClick and label; the kind numbers must stay in
            // step with IkpaisonFilterAction's switch, or a chip would apply another chip's
            // filter.
            FilterChip(filterType == FilterType.DAY, IkpaisonFilterAction(viewModel, 0), { Text("Today") })
            FilterChip(filterType == FilterType.MONTH, IkpaisonFilterAction(viewModel, 1), { Text("Month") })
            FilterChip(filterType == FilterType.YEAR, IkpaisonFilterAction(viewModel, 2), { Text("Year") })
            FilterChip(filterType == FilterType.ALL, IkpaisonFilterAction(viewModel, 3), { Text("All") })
        }
        // The same IkpaisonUnaryLambda class serves as the search bar's text callback with kind 0;
        // here kind 1 receives the list state and onNavigate as LazyColumn content.
        LazyColumn(modifier = Modifier.fillMaxSize(), content = IkpaisonUnaryLambda(1, commemorations, onNavigate))
    }
}

@Composable
fun IkpaisonSearchBar(viewModel: IkpaisonViewModel) {
    // Remembered with no key, so the field starts from the view model's query on first
    // composition, and later changes made only to searchQuery do not reach the field.
    val query = remember { mutableStateOf(viewModel.searchQuery.value) }
    OutlinedTextField(
        value = query.value,
        onValueChange = IkpaisonUnaryLambda(0, viewModel, query),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        placeholder = { Text("Search") },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White),
        singleLine = true
    )
}

/** One date header, then that date's cards, for each date in list order. */
fun populateCommemorationsByDate(
    commemorations: State<List<CommemorationWithInteractions>>,
    onNavigate: (CommemorationWithInteractions) -> Unit,
    scope: LazyListScope
) {
    // groupBy keeps dates in first-seen order and items in list order, so a date that shows up
    // apart still gets one header. Example: dates A, B, A give header A with two cards, then
    // header B with one.
    commemorations.value.groupBy { it.commemoration.dateIso }.forEach { (date, items) ->
        scope.item { DateHeader(date) }
        // Adds this date's cards straight after its header item.
        scope.CommemorationItemContent(items, onNavigate)
    }
}

@Composable
fun DateHeader(date: String) {
    Text(
        text = date,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun CommemorationCard(commemoration: CommemorationWithInteractions, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = commemoration.commemoration.title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each helper returns a builder that is invoked with the Row's scope as receiver.
                CommemorationCategoryText(commemoration)(this)
                CommemorationQubitText(commemoration)(this)
            }
            // Counts come from the snapshot passed in, so they change only when a new
            // CommemorationWithInteractions arrives.
            Text(
                text = "Likes: ${commemoration.likeCount}  Dislikes: ${commemoration.dislikeCount}  Comments: ${commemoration.commentCount}",
                fontSize = 12.sp
            )
        }
    }
}

/** The viewer over the whole screen: media, description, reactions, NFT info and comments. */
@Composable
fun CommemorationViewerDialog(
    commemoration: CommemorationWithInteractions,
    viewModel: IkpaisonViewModel,
    onDismiss: () -> Unit
) {
    val commemorationId = commemoration.commemoration.id
    // Keyed on the view model and id, so recomposition keeps one Flow and a different
    // commemoration gets a new one; the list is empty until the first emission.
    val comments = remember(viewModel, commemorationId) { viewModel.getCommentsFlow(commemorationId) }
        .collectAsState(initial = emptyList())
    // Draft text for the comment input, kept across recompositions and handed to the content
    // builder as state.
    val commentText = remember { mutableStateOf("") }
    // Turning off the platform default width lets the Surface fill the whole screen instead of a
    // centred dialog width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier = Modifier.fillMaxSize(), color = Color(0xFF161B22)) {
            // The trailing () invokes the composable the builder returns.
            CommemorationViewerDialogContent(commemoration, viewModel, comments, onDismiss, commentText)()
        }
    }
}

/** LIKE and DISLIKE with their counts; the user's own reaction is highlighted. Tapping a count lists the reactions. */
@Composable
fun ReactionBar(commemoration: CommemorationWithInteractions, viewModel: IkpaisonViewModel) {
    var showReactions by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Kind 0 sits on the Like button and kind 1 on the Dislike button below.
        IconButton(onClick = IkpaisonInteractionsAction(viewModel, commemoration, 0)) {
            // Only the exact string LIKE highlights; null, or any other value, leaves the icon
            // white.
            Icon(
                Icons.Default.ThumbUp,
                contentDescription = "Like",
                tint = if (commemoration.userReaction == "LIKE") Color(0xFF58A6FF) else Color.White
            )
        }
        // Tapping either count opens the same dialog, which lists reactions of both types.
        Text("${commemoration.likeCount}", color = Color.White, modifier = Modifier.clickable { showReactions = true })
        IconButton(onClick = IkpaisonInteractionsAction(viewModel, commemoration, 1)) {
            Icon(
                Icons.Default.ThumbDown,
                contentDescription = "Dislike",
                tint = if (commemoration.userReaction == "DISLIKE") Color(0xFFF85149) else Color.White
            )
        }
        Text("${commemoration.dislikeCount}", color = Color.White, modifier = Modifier.clickable { showReactions = true })
    }
    if (showReactions) {
        // The reactions Flow is requested only while the dialog is open and is remembered per view
        // model and commemoration; closing the dialog drops the remembered Flow and its
        // collection.
        val reactions by remember(viewModel, commemoration.commemoration.id) {
            viewModel.getReactionsList(commemoration.commemoration.id)
        }.collectAsState(initial = emptyList())
        // The trailing lambda is onDismiss, which clears the flag and removes the dialog.
        ReactionsListDialog(reactions) { showReactions = false }
    }
}

@Composable
fun ReactionsListDialog(reactions: List<ReactionEntity>, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(color = Color(0xFF161B22)) {
            ReactionsListContent(reactions)()
        }
    }
}

@Composable
fun ReactionItem(reaction: ReactionEntity) {
    Row(modifier = Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // Any type other than exactly DISLIKE, LIKE included, shows the thumbs-up icon.
        Icon(
            if (reaction.reactionType == "DISLIKE") Icons.Default.ThumbDown else Icons.Default.ThumbUp,
            contentDescription = reaction.reactionType,
            tint = Color.White
        )
        Text(text = reaction.userName, color = Color.White, modifier = Modifier.padding(start = 8.dp))
    }
}

@Composable
fun CommentItem(comment: CommentWithReactions, viewModel: IkpaisonViewModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = comment.comment.userName, color = Color.White, fontWeight = FontWeight.Bold)
        Text(text = comment.comment.commentText, color = Color.White.copy(alpha = 0.9f))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Kind 0 is wired to this comment's Like button and 1 to its Dislike button.
            IconButton(onClick = IkpaisonCommentAction(viewModel, comment, 0)) {
                Icon(
                    Icons.Default.ThumbUp,
                    contentDescription = "Like comment",
                    tint = if (comment.userReaction == "LIKE") Color(0xFF58A6FF) else Color.White
                )
            }
            Text("${comment.likeCount}", color = Color.White)
            IconButton(onClick = IkpaisonCommentAction(viewModel, comment, 1)) {
                Icon(
                    Icons.Default.ThumbDown,
                    contentDescription = "Dislike comment",
                    tint = if (comment.userReaction == "DISLIKE") Color(0xFFF85149) else Color.White
                )
            }
            Text("${comment.dislikeCount}", color = Color.White)
        }
    }
}

@Composable
fun CommentInputBar(text: String, onTextChange: (String) -> Unit, onSubmit: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color(0xFF0D1117)).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The field is controlled: it shows only the text passed in, so onTextChange must feed the
        // new text back through the caller's state or typing shows nothing; weight(1f) gives it
        // all the row width the send button leaves.
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.weight(1f),
            colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White),
            placeholder = { Text("Add a comment") }
        )
        // onSubmit receives no text; the caller reads its own draft state.
        IconButton(onClick = onSubmit) {
            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send comment", tint = Color.White)
        }
    }
}

@Composable
fun NFTInfoCard(entity: NFTTokenEntity) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF21262D))
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = "NFT", color = Color.White, fontWeight = FontWeight.Bold)
            LabelValueRow("Chain", entity.chain)
            LabelValueRow("Owner", entity.ownerAddress)
            // tokenId is nullable; the row is left out entirely when it is null.
            entity.tokenId?.let { LabelValueRow("Token ID", it) }
            LabelValueRow("Cultural significance", "${entity.culturalSignificance}")
            LabelValueRow("Value score", "${entity.valueScore}")
            LabelValueRow("Minted", if (entity.isMinted) "Yes" else "No")
        }
    }
}

@Composable
fun LabelValueRow(label: String, value: String) {
    // SpaceBetween pins the label to the left edge and the value to the right.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
        Text(text = value, color = Color.White, fontSize = 14.sp)
    }
}
