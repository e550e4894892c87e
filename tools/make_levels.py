#!/usr/bin/env python3
"""Writes src/main/assets/levels.dat: an ItemListMessage (field 3 = repeated ScoringConfig) with
levels 1..235 that pass LevelValidator. Run from the repository root: python3 tools/make_levels.py"""
import itertools, random, struct

N = 235
POINTS, SLIME, DIAMONDS, BRICKS = 1, 2, 3, 4
BALL, BLOCKER, BRICK, DIAMOND = 1, 2, 3, 4
NORMAL, WALL = 1, 2
# Feature (Grid field 1) introduced at a level: BLASTER, BLOCKER, SLIME, DOUBLE_BLOCKER, DOUBLE_SLIME
FEATURES = {5: 1, 12: 4, 20: 2, 35: 5, 50: 3}
# Booster (PowerUpSpec field 1) introduced at a level; in-level ones (3, 4, 6, 7) get an introduction
BOOSTERS = {7: 0, 9: 6, 14: 1, 17: 3, 23: 2, 27: 4, 31: 7}
# Tutorial (Grid field 2): one guided chain per row (ObstacleType) at the level that first shows it:
# CHAINS 1-2, BLASTERS 3-5, SLIME 6-7, DIAMONDS 8-9, BLOCKERS 10-11, DOUBLE_BLOCKERS 12-13,
# DOUBLE_SLIMES 14-15, BRICKS 16-18
TUTORIALS = {1: (1, 2), 5: (3, 4, 5), 12: (10, 11), 20: (6, 7), 28: (16, 17, 18), 35: (12, 13), 36: (8, 9),
             50: (14, 15)}


def varint(v):
    v &= (1 << 64) - 1
    out = bytearray()
    while True:
        b = v & 0x7F
        v >>= 7
        if v:
            out.append(b | 0x80)
        else:
            out.append(b)
            return bytes(out)


def f_int(num, v):
    return varint(num << 3) + varint(v)


def f_msg(num, body):
    return varint(num << 3 | 2) + varint(len(body)) + body


def f_float(num, v):
    return varint(num << 3 | 5) + struct.pack('<f', v)


def objective(n):
    if n in (20, 50):
        return SLIME
    if n < 20 or n in FEATURES:
        return POINTS
    if n % 12 == 8:
        return SLIME
    if n >= 28 and n % 12 == 4:
        return BRICKS
    if n >= 36 and n % 12 == 0:
        return DIAMONDS
    return POINTS


def level(n, rnd):
    obj = objective(n)
    w, h = rnd.randint(5, 7), rnd.randint(6, 9)
    cells = [[None] * w for _ in range(h)]  # (ball type, hits) or None for an empty cell
    kinds = [[NORMAL] * w for _ in range(h)]
    slime = [[0] * w for _ in range(h)]
    double_blocker, double_slime = n >= 35, n >= 50
    # walls: one mirrored pair in some rows, never in the top or bottom row, among slime or with diamonds
    rows = list(range(1, h - (3 if obj == SLIME else 1))) if obj != DIAMONDS else []
    for y in rnd.sample(rows, min(len(rows), rnd.randint(0, min(3, n // 8)))):
        x = rnd.randint(0, w // 2 - 1)
        kinds[y][x] = kinds[y][w - 1 - x] = WALL
    free = [(x, y) for y in range(h) for x in range(w) if kinds[y][x] == NORMAL]
    if obj == POINTS and n >= 12 and (n % 3 == 0 or n in (12, 35)):
        for x, y in rnd.sample([c for c in free if c[1] >= 2], 2 + n % 4):
            cells[y][x] = (BLOCKER, 2 if double_blocker and (n == 35 or rnd.random() < 0.4) else 1)
    elif obj == SLIME:
        for x, y in free:
            if y >= h - 2 - n % 2:
                slime[y][x] = 2 if double_slime and (n == 50 or rnd.random() < 0.3) else 1
    elif obj == BRICKS:
        for x, y in rnd.sample([c for c in free if 2 <= c[1] < h - 1], 3 + n % 3):
            cells[y][x] = (BRICK, rnd.randint(1, 2 if n < 80 else 3))
    elif obj == DIAMONDS:
        for x in rnd.sample(range(w), 2 + n // 12 % 2):
            cells[0][x] = (DIAMOND, 0)
    rows = guide(n, cells, kinds, slime) if n in TUTORIALS else []
    moves = 18 + n % 5 + (6 if obj != POINTS else 0)
    body = f_int(1, n) + f_int(2, obj) + f_int(3, w) + f_int(4, h)
    for y in range(h):
        for x in range(w):
            c = cells[y][x]
            if c is None and any((x, y) in r for r in rows):  # guided chain: preset balls of one colour
                body += f_msg(5, f_int(1, BALL) + f_int(2, [i for i, r in enumerate(rows) if (x, y) in r][0]))
            else:
                body += f_msg(5, b'' if c is None else f_int(1, c[0]) + (f_int(3, c[1]) if c[1] else b''))
    for y in range(h):
        for x in range(w):
            body += f_msg(6, f_int(1, kinds[y][x]) + (f_int(2, slime[y][x]) if slime[y][x] else b''))
    if obj == POINTS:  # one star at the target, e.g. 19 moves at 751 points
        one = moves * (750 + min(n, 200)) // 100 * 100
        one = one // 1000 * 1000 if one >= 10000 else one  # the HUD shows targets from 10000 as whole K
        body += f_int(7, one)
    else:  # one star (and the minimum) at half of that
        one = moves * (500 + min(n, 200)) // 200 * 100
    body += f_int(8, moves)
    if obj == DIAMONDS:
        body += f_int(9, 4 + n % 3)
    if n <= 5:
        for wt in (1, 1, 1, 1, 0):
            body += f_int(10, wt)
    stars = f_int(1, one) + f_int(2, one * 5 // 400 * 100) + f_int(3, one * 8 // 500 * 100)
    body += f_msg(12, stars + (f_int(4, one) if obj != POINTS else b''))
    if n in FEATURES or rows:
        body += f_msg(14, (f_int(1, FEATURES[n]) if n in FEATURES else b'') + b''.join(
            f_msg(2, b''.join(f_msg(1, f_int(1, x) + f_int(2, y)) for x, y in r) + f_int(3, t))
            for r, t in zip(rows, TUTORIALS[n])))
    if n == 5:  # the first chain makes a horizontal blaster in the second chain (LevelSpec.Tile)
        x, y = rows[1][0]
        body += f_msg(15, f_msg(3, f_int(1, 3) + f_msg(2, f_int(1, x) + f_int(2, y)) + f_int(3, 2)))
    if n in BOOSTERS:
        body += f_msg(20, f_int(1, BOOSTERS[n]) + (f_int(2, 1) if BOOSTERS[n] >= 3 else b''))
    body += f_float(21, max(0.5, 0.85 - n / 1000))
    key = [w, h] + [v for y in range(h) for x in range(w) for v in (kinds[y][x], slime[y][x])]
    key += [c[0] for row in cells for c in row if c is not None and c[0] != BALL]
    return body, key


def guide(n, cells, kinds, slime):
    """Rows of three side-by-side empty cells from the third row down (the hint covers the top of the
    board), each row below the one before (a cleared chain moves only what lies above it), preferring
    rows that touch the board's blockers, bricks or slime or lie under a diamond."""
    h, w = len(cells), len(cells[0])

    def touches(x, y):
        return slime[y][x] or any(cells[b][x] == (DIAMOND, 0) for b in range(y)) or any(
            cells[b][a] for a in range(x - 1, x + 2) for b in range(y - 1, y + 2) if 0 <= a < w and 0 <= b < h)
    best = {}
    for y in range(2, h):
        for x in range(w - 2):
            if all(kinds[y][a] == NORMAL and cells[y][a] is None for a in range(x, x + 3)):
                t = sum(touches(a, y) for a in range(x, x + 3))
                if y not in best or t > best[y][0]:
                    best[y] = (t, x)
    ys = max(itertools.combinations(sorted(best), len(TUTORIALS[n])), key=lambda c: sum(best[y][0] for y in c))
    return [[(best[y][1] + a, y) for a in range(3)] for y in ys]


def java_hash(key):
    h = 31 + key[0]
    for v in key[1:]:
        h = (h * 31 + v) & 0xFFFFFFFF
    return h


def main():
    out, seen = b'', set()
    for n in range(1, N + 1):
        seed = n
        while True:
            body, key = level(n, random.Random(seed))
            if java_hash(key) not in seen:
                break
            seed += 1000
        seen.add(java_hash(key))
        out += f_msg(3, body)
    open('src/main/assets/levels.dat', 'wb').write(out)
    print(len(out), 'bytes,', N, 'levels')


main()
