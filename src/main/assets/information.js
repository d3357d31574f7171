/*
 * Scripts of a news article rendered by NewsDetailActivity.
 *
 * Each picture of the article starts as <img id='image<index>'> showing the placeholder
 * game_default_cover_image.png. When the picture has been downloaded, the app calls
 * setImage(index, url) with the picture's index and the file:// url of the downloaded copy
 * (NewsImageLoadCallback, or NewsDetailWebViewClient for pictures that arrived before the page).
 */
function setImage(index, url) {
    var image = document.getElementById('image' + index);
    if (image && url) {
        image.src = url;
    }
}
